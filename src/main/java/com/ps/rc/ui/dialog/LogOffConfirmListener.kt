/*
 * Passes an "ok" confirmation to the host fragment's presenter, which logs off the current user's
 * phone.
 */
package com.ps.rc.ui.dialog

import app.reward.UserManager
import callback.ResultCallback

class LogOffConfirmListener(private val dialog: LogOffDialog): ResultCallback {

    override fun onResult(result: String) {
        if (result == "ok") {
            dialog.getFragment()!!.presenter!!.logOff(UserManager.getUserInfo()!!.phone)
        }
    }
    
}
