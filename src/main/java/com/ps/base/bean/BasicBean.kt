package com.ps.base.bean

/** What every API answer carries: retCode 200 is success, retMsg says why not. */
open class BasicBean {
    var retCode: Int? = null
    var retMsg: String? = null
}
