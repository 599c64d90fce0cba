/*
 * Pairs a nullable integer error code and reason text with one nullable CPResult, and every
 * property can be reassigned.
 */
package com.ps.rc.bean

data class JHCPBean(
    var error_code: Int?,
    var reason: String?,
    var result: CPResult?,
)
