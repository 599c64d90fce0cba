/*
 * Shows a list of suggestions fetched from the server, with tap-to-copy on each row's phone,
 * contact and reported-party fields. On view creation it sets a linear layout on the list, shows a
 * loading dialog and issues one query through SubscriptionHelper. The response subscriber installs
 * a SuggestionAdapter whose bind callback sends each row to bindItem. The loading dialog is
 * dismissed from the subscriber's error and finish callbacks, and start opens the screen expecting
 * a result.
 */
package com.ps.rc.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import net.rx.ResponseSubscriber
import com.ps.base.basic.BaseFragment
import com.ps.base.dialog.LoadingDialog
import com.ps.rc.R
import com.ps.rc.adapter.SuggestionAdapter
import com.ps.rc.bean.Suggestion
import com.ps.rc.bean.SuggestionResBean
import com.ps.rc.databinding.FragmentSuggestListBinding
import com.ps.rc.viewmodel.CommonViewModel
import listener.BindViewListener
import me.yokeyword.fragmentation.SupportFragment
import app.network.ApiClient
import app.network.SubscriptionHelper
import org.json.JSONObject
import util.DialogUtils
import util.ToastUtils
import java.util.TreeMap

class SuggestionListFragment : BaseFragment<FragmentSuggestListBinding, CommonViewModel>() {
    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_suggest_list
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun loadData() {}

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("建议列表")
        // The layout manager is set before the request, so the RecyclerView can lay out rows as
        // soon as the adapter arrives.
        getBinding().suggestList.setLayoutManager(LinearLayoutManager(getContext()))
        // Shown before the request starts; the subscriber below keeps this reference and dismisses
        // it in showError and in onFinish.
        val progressDialog: LoadingDialog = DialogUtils.showLoading(getFragmentManager())
        // TreeMap keeps the request parameters ordered by key.
        val params = TreeMap<String, String>()
        params.put("pwd", "YOUR_PASSWORD")
        // Registers the query with SubscriptionHelper together with this fragment, which is passed
        // as the last argument.
        SubscriptionHelper.addSubscription(
            ApiClient.getApi().querySuggestion(params),
            object : ResponseSubscriber<SuggestionResBean>() {
                public override fun onSuccess(model: SuggestionResBean) {
                    // Only retCode 200 fills the list; any other code shows retMsg as a warning
                    // and leaves the list without an adapter. suggestionList must be non-null
                    // here, because the !! throws otherwise.
                    if (model.retCode == 200) {
                        getBinding().suggestList.setAdapter(
                            SuggestionAdapter(
                                model.suggestionList!!,
                                R.layout.item_suggestion,
                                BindViewListener { bean, mView, pos ->
                                    //绑定界面各个控件
                                    bindItem(
                                        bean as Suggestion,
                                        mView,
                                        pos
                                    )
                                })
                        )
                    } else {
                        ToastUtils.Toaster.showWarning(model.retMsg)
                    }
                }

                public override fun showError(code: Int, msg: String?) {
                    ToastUtils.Toaster.showError(msg)
                    progressDialog.dismiss()
                }

                public override fun onFinish() {
                    progressDialog.dismiss()
                }

                // Fills one row: it looks up the four text views inside the row view, then sets
                // their text and click behaviour from suggestion.
                fun bindItem(suggestion: Suggestion, view: View, pos: Int) {
                    val mPhone = view.findViewById<TextView>(R.id.tv_phone)
                    val mReporter = view.findViewById<TextView>(R.id.tv_reported)
                    val mContact = view.findViewById<TextView>(R.id.tv_contact)
                    val mContent = view.findViewById<TextView>(R.id.tv_content)
                    // extra holds a JSON string, and the reporter line appears only when extra is
                    // non-empty, showing its report field. Both branches set visibility, so a
                    // recycled row never keeps the previous item's state. Malformed JSON makes the
                    // JSONObject constructor throw.
                    if (!TextUtils.isEmpty(suggestion.extra)) {
                        val extra = JSONObject(suggestion.extra)
                        mReporter.setVisibility(View.VISIBLE)
                        mReporter.setText("被举报人:" + extra.optString("report"))
                    } else {
                        mReporter.setVisibility(View.GONE)
                    }
                    mPhone.setText("反馈人：" + suggestion.phone)

                    mContact.setText("联系方式：" + suggestion.contact)
                    mContent.setText("内容：" + suggestion.content)

                    // Each listener copies its field to the clipboard as plain text and confirms
                    // with a toast; a tap on an empty field does nothing. Binding again replaces
                    // the listener, so the listener always refers to the row's current suggestion.
                    mContact.setOnClickListener { v: View? ->
                        if (!TextUtils.isEmpty(suggestion.contact)) {
                            val clipboardManager =
                                requireContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("copy", suggestion.contact)
                            clipboardManager.setPrimaryClip(clip)
                            ToastUtils.Toaster.showSuccess("已复制到剪切板")
                        }
                    }
                    mPhone.setOnClickListener { v: View? ->
                        if (!TextUtils.isEmpty(suggestion.phone)) {
                            val clipboardManager =
                                requireContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("copy", suggestion.phone)
                            clipboardManager.setPrimaryClip(clip)
                            ToastUtils.Toaster.showSuccess("已复制到剪切板")
                        }
                    }
                    // On each tap it parses extra again instead of reusing the earlier object, and
                    // copies the same report value that the row displays.
                    mReporter.setOnClickListener { v: View? ->
                        if (!TextUtils.isEmpty(suggestion.extra)) {
                            val extra = JSONObject(suggestion.extra)
                            val clipboardManager =
                                requireContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("copy", extra.optString("report"))
                            clipboardManager.setPrimaryClip(clip)
                            ToastUtils.Toaster.showSuccess("已复制到剪切板")
                        }
                    }
                }
            },
            this
        )
    }

    companion object {
        /**
         * Pushes the screen onto container's stack with request code 1, so container can receive a
         * result; bundle may be null and is set as the arguments unchanged.
         */
        fun start(container: SupportFragment, bundle: Bundle?) {
            val fragment = SuggestionListFragment()
            fragment.setArguments(bundle)
            container.startForResult(fragment, 1)
        }
    }
}
