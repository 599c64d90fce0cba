package com.ps.rc.bean

import com.ps.base.bean.BasicBean

/**
 *
 * @param [showAd] 是否显示广告
 * @param [showWxPay] 是否显示微信支付
 * @param [pixelLevel] 色彩保留级别
 */

class ParamsBean(val showAd: Boolean, val showWxPay: Boolean, val pixelLevel: Int =1) :
    BasicBean()
