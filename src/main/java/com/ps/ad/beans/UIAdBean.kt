package com.ps.ad.beans

import ad.base.UIAdState

/** The screen side of one load task (AdManager, by taskRefId): the ad shown for it and how far it got. */
class UIAdBean(var adBean: BaseAdBean?, var cancel: Boolean) {
    var adState = UIAdState.WAITING
}
