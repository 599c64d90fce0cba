/*
 * Uses the same code-and-reason pair, but carries a single nullable HLListResult instead of a
 * list.
 */
package com.ps.rc.bean

data class JHHLListBean(
    var error_code: Int?,
    var reason: String?,
    var result: HLListResult?,
)
