package app.view

import com.ps.rc.bean.AmtRespBean
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.IDResBean
import com.ps.rc.bean.UserInfoBean

/** UserPresenter's screen (MineFragment): the answers to its requests. */
interface UserView {
    /** The account log-off (delUser) answer. */
    fun onLogOffResult(model: CommonRespBean)

    fun showAmount(model: AmtRespBean)

    fun onRoomIdResult(model: IDResBean, type: Int)

    fun showUserProfile(model: UserInfoBean)
}
