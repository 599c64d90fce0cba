package app.view

import com.ps.rc.bean.AmtRespBean
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.IDResBean
import com.ps.rc.bean.UserInfoBean

/** UserPresenter's screen (MineFragment): the answers to its requests. */
interface MessageListener {
    /** The account log-off (delUser) answer. */
    fun onUserFetched(model: CommonRespBean)

    fun showAmount(model: AmtRespBean)

    fun onIdSubmitted(model: IDResBean, type: Int)

    fun showUserProfile(model: UserInfoBean)
}
