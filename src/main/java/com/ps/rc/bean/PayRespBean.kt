/*
 * Holds a nullable pay-parameter string and trade number, extending BasicBean.
 */
package com.ps.rc.bean

import com.ps.base.bean.BasicBean

data class PayRespBean(var payParams: String?,
                       val tradeNo: String?) : BasicBean()
