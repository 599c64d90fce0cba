/*
 * Holds three nullable, mutable text fields (area, sex and birthday), and each one may be null
 * independently.
 */
package com.ps.rc.bean

data class IDResult(
    var area: String?,
    var sex: String?,
    var birthday: String?,
)
