/*
 * Immutable pair of non-null name and code strings, and data-class equality compares both.
 */
package com.ps.rc.bean

data class JHItem(
    val name: String,
    val code: String,
) {
}
