package view

import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.UserInfoBean

/** The login screen as LoginPresenter's view; the presenter's names lead to the screen's. */
interface LoginView {
    fun onUserInfoReceived(bean: UserInfoBean)
    fun onSmsSent(sendSmsBean: CommonRespBean)
    fun onLoginSuccess(bean: UserInfoBean) = onUserInfoReceived(bean)
}
