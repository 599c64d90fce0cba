/*
 * Lists today's recharge records. When the view is created, it shows a loading dialog and queries
 * the records between local midnight and now. On a retCode of 200, it binds each Business row with
 * its phone, amount, formatted time, status label and goods name. Any other retCode shows retMsg
 * as a toast. An error shows a toast and closes the dialog, and onFinish also closes the dialog.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.adapter.BusinessAdapter
import com.ps.rc.bean.Business
import com.ps.rc.bean.BusinessResBean
import com.ps.rc.databinding.FragmentBusinessListBinding
import com.ps.rc.viewmodel.CommonViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap
import me.yokeyword.fragmentation.SupportFragment
import util.DialogUtils
import util.ToastUtils
import net.rx.ResponseSubscriber
import app.network.ApiClient
import app.network.SubscriptionHelper

class BusinessListFragment : BaseFragment<FragmentBusinessListBinding, CommonViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_business_list
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    companion object {
        /**
         * Pushes a new instance with the given args through startForResult, using request code 1.
         */
        fun start(tarFragment: SupportFragment, args: Bundle?) {
            val fragment = BusinessListFragment()
            fragment.arguments = args
            tarFragment.startForResult(fragment, 1)
        }
    }

    /**
     * Returns local midnight today in the device time zone. For example, a call at 15:30 returns
     * the millis for 00:00:00.000 on the same day.
     */
    private fun getTodayStartMillis(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    /**
     * Nothing is loaded here; the request is issued from onViewCreated instead.
     */
    override fun loadData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("充值列表")

        binding.recyclerView
            .layoutManager = LinearLayoutManager(context)
        // The dialog stays open until showError or onFinish dismisses it.
        var dialog = DialogUtils.showLoadingDialog(fragmentManager)
        // A TreeMap iterates its keys in sorted order, so the parameters go out as endTime, pwd,
        // startTime.
        var param = TreeMap<String, String>()
        param["pwd"] = "PWD_PLACEHOLDER"
        // Together with endTime, this bounds the query to the span from local midnight until the
        // moment of the call.
        param["startTime"] = getTodayStartMillis().toString()
        param["endTime"] = System.currentTimeMillis().toString()
        // The pattern puts a colon and a space after the day, so times read as year-month-day,
        // then ": ", then hour:minute:second. One formatter instance is shared by every row.
        var sdf = SimpleDateFormat("yyyy-MM-dd: HH:mm:ss")
        SubscriptionHelper.addSubscription(
            ApiClient.getApi().queryBusiness(
                param
            ), object :
                ResponseSubscriber<BusinessResBean>() {
                override fun onSuccess(model: BusinessResBean) {
                    if (model.retCode == 200) {

                        // businessList is asserted non-null here, so a 200 reply without a list
                        // throws at this point. The lambda fills a single row view.
                        binding.recyclerView
                            .adapter = BusinessAdapter(
                            model.businessList!!, R.layout.item_business
                        ) { item, view, position ->
                            var obj = item as Business
                            var tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                            var tvAmt = view.findViewById<TextView>(R.id.tv_amt)
                            var tvTime = view.findViewById<TextView>(R.id.tv_time)
                            var tvStatus = view.findViewById<TextView>(R.id.tv_status)
                            var tvGoodsName = view.findViewById<TextView>(R.id.tv_goods_name)
                            tvPhone.text = "手机号：" + obj.phone
                            tvAmt.text = "金额：" + obj.amt
                            tvTime.text = "时间：" + sdf.format(obj.createTime)
                            // Statuses 2 and 3 show the same failure text, and 4 marks a failure
                            // at the first step. Any value outside -1 to 4 leaves tvStatus
                            // unchanged.
                            when (obj.tradeStatus) {
                                -1 ->
                                    tvStatus.text = "状态：初始化"

                                0 ->
                                    tvStatus.text = "状态：支付中"
                                2 ->
                                    tvStatus.text = "状态：支付失败"
                                1 ->
                                    tvStatus.text = "状态：支付成功"
                                3 ->
                                    tvStatus.text = "状态：支付失败"
                                4 ->
                                    tvStatus.text = "状态：充值第一步支付失败"
                            }
                            tvGoodsName.text = "商品名称：" + obj.goodsName

                        }

                    } else {
                        ToastUtils.showToast(model.retMsg)
                    }
                }

                // The message may be null and is passed on as is.
                override fun showError(code: Int, message: String?) {
                    ToastUtils.showMessage(message)
                    dialog.dismiss()
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }, this)

    }
}
