package com.ps.rc.bean

import com.ps.base.bean.BasicBean

/** The business records of a time range. */
class BusinessResBean(val businessList: List<Business>?) : BasicBean()
