/*
 * Holds a text result code, unlike the integer codes in the sibling classes, plus one nullable
 * IDResult.
 */
package com.ps.rc.bean

data class JHIDBean(
    var resultcode: String?,
    var result: IDResult?,
)
