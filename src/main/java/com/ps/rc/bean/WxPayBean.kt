/*
 * Data record of Wx payment fields built on BasicBean; every field except tradeNo may be null, and
 * all of them can be reassigned.
 */
package com.ps.rc.bean

import com.ps.base.bean.BasicBean

data class WxPayBean(
    var wxAppId: String?,
    var wxMchId: String?,
    var nonceStr: String?,
    var sign: String?,
    var prepayId: String?,
    var tradeType: String?,
    var timeStamp: String?,
    var packageVal: String?,
    var tradeNo: String
) : BasicBean() {



}
