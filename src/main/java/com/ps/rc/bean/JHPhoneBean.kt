/*
 * Holds reason text, a nullable Result and a text result code, all of them mutable and nullable.
 */
package com.ps.rc.bean

data class JHPhoneBean(
    var reason: String?,
    var result: Result?,
    var resultcode: String?,
)
