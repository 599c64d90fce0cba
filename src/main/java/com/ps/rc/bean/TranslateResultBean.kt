/*
 * One non-null source and destination text pair, as held in TranslateBean.trans_result.
 */
package com.ps.rc.bean

data class TranslateResultBean(val src:String,
                               val dst:String)
