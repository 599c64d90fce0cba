package com.ps.rc.bean

import com.ps.base.bean.BasicBean

/** The account's coins after a wallet request. */
class AmtRespBean(val coin: Int) : BasicBean()
