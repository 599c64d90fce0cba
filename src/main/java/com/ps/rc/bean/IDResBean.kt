/*
 * Pairs a fixed Int id with a mutable, nullable pwd and extends BasicBean.
 */
package com.ps.rc.bean

import com.ps.base.bean.BasicBean

data class IDResBean(val id: Int, var pwd: String?) : BasicBean()
