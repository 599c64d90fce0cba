package com.ps.ad.beans

/** One ad the app asks for; type: 0 banner, 1 full screen, 2 reward, 3 splash, 4 dialog, 5 native, 6 draw. */
class H5AdRequestBean(
    var adId: String, var adCodeId: String?, var refid: String?, var taskRefid: String?, var type: Int?, var platform: String?
)

/** The candidates of one load task, tried in order. */
class H5AdRequestList : ArrayList<H5AdRequestBean>()
