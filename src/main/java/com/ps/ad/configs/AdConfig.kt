package com.ps.ad.configs

/** App ids of the two ad platforms (穿山甲 pangle, 优量汇 gdt). */
class AdConfig(val pangleId: String?, val pangleName: String?, val gdtId: String?, val debug: Boolean)
