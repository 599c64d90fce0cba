/*
 * Plain data record of a user account plus a result code and message; only userId and coin can be
 * reassigned.
 */
package com.ps.rc.bean

data class UserInfoPwdBean(
    val userName: String,
    var userId: String,
    val token: String,
    val phone:String,
    var coin: Int,
    val vipLevel: Int,
    val retCode: Int,
    val retMsg: String,
    val ext: String?,
    val id: Int
) {
}
