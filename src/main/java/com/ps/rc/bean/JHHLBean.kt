/*
 * Pairs a nullable integer error code and reason text with a nullable list of HLResult entries
 * rather than a single result.
 */
package com.ps.rc.bean

data class JHHLBean(
    var error_code: Int?,
    var reason: String?,
    var result: List<HLResult>?,
)
