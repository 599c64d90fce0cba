/*
 * Holds a user's name, ids, token, phone, coin count and VIP level.
 */
package com.ps.rc.bean

/**
 * Only userId, coin and userConnectPwd can change after construction; ext and userConnectPwd alone
 * may be null.
 */
data class UserInfoBean(val userName: String,
                        var userId: String,
                        val token: String,
                        val phone: String,
                        var coin: Int,
                        val vipLevel: Int,
                        val ext: String?,
                        var userConnectPwd:String?, //用户连接密码
                        val id:Int){//用户id
}
