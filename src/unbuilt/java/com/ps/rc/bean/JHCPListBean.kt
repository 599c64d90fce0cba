/*
 * Pairs a nullable integer error code and reason text with a nullable list of CPListResult
 * entries.
 */
package com.ps.rc.bean

data class JHCPListBean(
    var error_code: Int?,
    var reason: String?,
    var result: List<CPListResult>?,
)
