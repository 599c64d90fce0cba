/*
 * Mutable translation holder whose defaults are empty strings, an empty list and error code 52000.
 */
package com.ps.rc.bean

class TranslateBean {
    var from: String = ""
    var to: String = ""
    var trans_result: MutableList<TranslateResultBean> = mutableListOf()
    var error_code: Int = 52000
}
