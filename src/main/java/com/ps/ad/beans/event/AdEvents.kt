package com.ps.ad.beans.event

/** Posted on EventBus: showing an ad failed, and the task moves on to its next candidate. */
data class EventError(val adId: String?, val errorCode: Int, val errorMsg: String?)

/** Posted on EventBus: the task's ad is no longer to be shown (only cached). */
data class EventCancel(val taskRefId: String)
