/*
 * Return code and message with an optional url that stays null unless supplied or set.
 */
package com.ps.rc.bean

data class UploadPicResBean(val retCode: Int,
                            val retMsg: String?,
                            var url:String? = null) {
}
