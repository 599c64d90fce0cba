/*
 * Sends the user back to login at most once while the kicked-out flag stays set. It pops to
 * MainFragment, marks the user kicked out, and removes this user's IM message and ack listeners.
 * It then disconnects, clears the stored user, re-initialises and reconnects the IM with the
 * previous id and phone, and finally opens LoginFragment.
 */
package com.ps.rc.router

import com.ps.rc.RCApplication
import com.ps.rc.ui.MainFragment
import com.ps.rc.ui.login.LoginFragment
import com.ps.router.IAppRouter
import com.xinbida.wukongim.WKIM
import app.reward.UserManager
import util.AppContextHolder
import me.yokeyword.fragmentation.SupportFragment

class AppRouter : IAppRouter {
    override fun toLogin(code: Int, msg: String) {
            // Once the flag below is set, any later call returns here until something clears it.
            if (UserManager.isKickedOut()) {
                return
            }
            val activity = AppContextHolder.currentActivity()
            activity!!.popTo(MainFragment::class.java, false)
            // The flag is set early, before the IM teardown, so a repeat call made during the
            // teardown is ignored.
            UserManager.setKickedOut(true)
            //移除监听
            WKIM.getInstance().msgManager.removeNewMsgListener(UserManager.getUserInfo()!!.userId)
            //移除监听
            WKIM.getInstance()
                .msgManager.removeSendMsgAckListener(UserManager.getUserInfo()!!.userId)
            // read before clearUserInfo(): the IM is re-initialised with this user's id and phone
            val userId = UserManager.getUserInfo()!!.userId
            val phone = UserManager.getUserInfo()!!.phone
            //断开连接
            WKIM.getInstance().connectionManager.disconnect(true)
            UserManager.clearUserInfo()


            WKIM.getInstance().init(
                RCApplication.getInstance(),
                userId,
                phone
            )
            WKIM.getInstance().connectionManager.connection()
            // The activity is looked up again so that LoginFragment is started from whatever
            // fragment is on top after the pop.
            LoginFragment.start(AppContextHolder.currentActivity()!!.topFragment as SupportFragment, null)
    }
}
