package com.ps.rc.bean

/** One entry of the price list. */
class PayTypeBean
