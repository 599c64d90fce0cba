/*
 * Lets the user send a report made of required content and an optional contact. A tap on the
 * button checks that the content is not empty and builds a JsonObject. Along with the inputs, it
 * carries the user's phone and the bundle's "report" value, nested as a JSON string under "extra".
 * The object goes to FeedbackPresenter.submit. The result comes back through the FeedbackView
 * callback onReportResult, which shows the message and closes the screen.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.bean.CommonRespBean
import com.ps.rc.databinding.FragmentReportBinding
import com.ps.rc.viewmodel.CommonViewModel
import util.ToastUtils
import contract.FeedbackView
import me.yokeyword.fragmentation.SupportFragment
import app.presenter.FeedbackPresenter
import app.reward.UserManager

class ReportFragment : BaseFragment<FragmentReportBinding, CommonViewModel>(), FeedbackView {
    var presenter: FeedbackPresenter? = null
    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("举报")
        // Created after super.onViewCreated. The click handler below uses it with !!, so it must
        // exist before a tap.
        presenter = FeedbackPresenter(this)
        binding.button.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(binding.secondInput.text)) {
                ToastUtils.Toaster.showWarning("请输入您的反馈内容")
                return@OnClickListener
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("content", binding.secondInput.text.toString())
            val bean = UserManager.getUserInfo()
            // If there is no user info, phone is null and is added as a JSON null.
            jsonObject.addProperty("phone", bean?.phone)
            jsonObject.addProperty("contact", binding.firstInput.text.toString())
            val extra = JsonObject()
            // arguments!! requires a bundle when the button is tapped, so launch must not be given
            // null. A bundle without "report" sends an empty string.
            extra.addProperty("report", arguments!!.getString("report", ""))
            // extra is stored as a string that contains JSON, not as a nested object.
            jsonObject.addProperty("extra", extra.toString())
            presenter!!.submit(jsonObject)
        })
    }

    override fun onReportResult(commonRespBean: CommonRespBean) {
        // retMsg is shown whatever the result, and pop() runs right after it.
        ToastUtils.Toaster.show(commonRespBean.retMsg)
        pop()
    }

    companion object {
        fun launch(fragment: SupportFragment, bundle: Bundle?) {
            val reportFragment = ReportFragment()
            reportFragment.arguments = bundle
            fragment.start(reportFragment)
        }
    }
}
