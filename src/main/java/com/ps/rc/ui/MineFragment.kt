/*
 * Drives the profile tab: a UserPresenter fetches data and calls back into the UserView methods
 * here, which write the name, phone, balance and level into the binding. loadData is the one
 * refresh path. It is reached from pull-to-refresh, from a LoginSuccessEvent, on a repeat showing
 * and after a successful log-off, and it either asks the presenter or resets the fields to the
 * signed-out state. The fragment registers on the MessageBus in onViewCreated and unregisters in
 * onDestroyView, so events reach it only while its view exists.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.view.View
import app.presenter.UserPresenter
import app.reward.UserManager
import app.view.UserView
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.bean.AmtRespBean
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.bean.IDResBean
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.databinding.FragmentMineBinding
import com.ps.rc.ui.dialog.LogOffDialog
import com.ps.rc.ui.dialog.ShareDialog
import com.ps.rc.viewmodel.CommonViewModel
import event.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe
import util.MessageBus
import util.ToastUtils
import web.WebCallback

/** The third tab of MainFragment: the user's profile, and a row for each of the app's other screens. */
class MineFragment : BaseFragment<FragmentMineBinding, CommonViewModel>(), UserView {
    /**
     * This is created in onViewCreated, and loadData dereferences it with !!, so loadData must not
     * run before the view exists.
     */
    var presenter: UserPresenter? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getBindingVariableId(): Int = 1

    override fun createViewModel(): CommonViewModel = CommonViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = UserPresenter(this)
        MessageBus.getDefault().register(this)
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.A1.setOnClickListener { SampleFragment.launch(this, null) }
        binding.I2.setOnClickListener { RespectFragment.launch(this, null) }
        binding.E2.setOnClickListener { WaringFragment.start(this) }
        binding.F2.setOnClickListener { start(RCWhiteListFragment()) }
        binding.r2.setOnClickListener { ReportFragment.launch(this, Bundle()) }
        binding.A2.setOnClickListener { SuggestionListFragment.start(this, null) }
        binding.x2.setOnClickListener { BusinessListFragment.start(this, null) }
        binding.O2.setOnClickListener { ShareDialog().show(childFragmentManager, null) }
        binding.f2.setOnClickListener { LogOffDialog().setFragment(this).show(childFragmentManager, null) }
        binding.C1.setOnClickListener { openPage("用户协议", UserManager.getUserAgreementUrl()) }
        binding.n2.setOnClickListener { openPage("隐私政策", UserManager.getPrivacyUrl()) }
    }

    override fun onDestroyView() {
        MessageBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A sign-in from another screen: the profile loaded while nobody was signed in is stale. */
    @Subscribe
    fun onLoginSuccess(event: LoginSuccessEvent) = loadData()

    private fun openPage(title: String, url: String) {
        WebFragment.open(this, Bundle().apply {
            putString("key_web_title", title)
            putString("keyWebUrl", url)
        }, WebCallback())
    }

    /** The profile of the signed-in user from the server; the account rows only for a signed-in user. */
    override fun loadData() {
        val signedIn = UserManager.getUserInfo() != null
        binding.H0.visibility = if (signedIn) View.VISIBLE else View.GONE
        // When signed in, the presenter loads the profile and is handed refreshLayout; the early
        // return skips the signed-out reset below.
        if (signedIn) return presenter!!.loadUserProfile(binding.refreshLayout)
        // When signed out, no request runs, so the refresh animation is stopped at once (delay 0)
        // and the text fields are cleared.
        binding.refreshLayout.finishRefresh(0)
        binding.P2.text = "未登录"
        listOf(binding.P1, binding.N1, binding.t2).forEach { it.text = "" }
    }

    /** Shown again (a tab switch, back from a screen): the user may have changed. */
    override fun onScreenVisible() {
        // isLoaded is captured before super runs, so the check sees its value from before this
        // showing; only a screen already loaded reloads here.
        val shownBefore = isLoaded
        super.onScreenVisible()
        if (shownBefore) loadData()
    }

    override fun showUserProfile(model: UserInfoBean) {
        binding.P2.text = model.userName
        binding.P1.text = model.phone
        binding.N1.text = "余额：${model.coin}"
        binding.t2.text = "会员等级：${model.vipLevel}"
    }

    override fun onLogOffResult(model: CommonRespBean) {
        ToastUtils.show(model.retMsg)
        // Only retCode "200" counts as success; any other code still shows the server's message
        // but leaves the user signed in.
        if (model.retCode == "200") {
            // The log-off dialog was shown on childFragmentManager, so it is found there;
            // dismissAllowingStateLoss avoids an exception when state is already saved.
            childFragmentManager.fragments.filterIsInstance<LogOffDialog>().forEach { it.dismissAllowingStateLoss() }
            // The user is cleared first so that loadData takes the signed-out branch.
            UserManager.clear()
            loadData()
        }
    }

    override fun showAmount(model: AmtRespBean) {
        binding.N1.text = "余额：${model.coin}"
    }

    override fun onRoomIdResult(model: IDResBean, type: Int) {
    }
}
