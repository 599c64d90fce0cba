/*
 * Pairs a return code and message with a nullable, mutable list of Suggestion entries.
 */
package com.ps.rc.bean

data class SuggestionResBean(val retCode: Int,
                             val retMsg: String?,
                             val suggestionList: MutableList<Suggestion>?) {
}
