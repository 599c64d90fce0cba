/*
 * Shows and edits a per-user list of phone numbers, stored as one JSON string in PreferenceStore.
 * The key is the current user's phone followed by "rcWhiteList". onViewCreated parses that string
 * into whiteList and hands the list to RcWhiteAdapter. The toolbar button opens RCWhiteDialog,
 * whose callback adds a number, and each row's operate view opens a confirm dialog, whose callback
 * removes one. Both callbacks rewrite the whole stored string and refresh the adapter, so the
 * list, the stored string and the rows stay in step.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ResultCallback
import com.google.gson.Gson
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.adapter.RcWhiteAdapter
import com.ps.rc.databinding.FragmentRcWhiteListBinding
import com.ps.rc.localbean.RCWhite
import com.ps.rc.ui.dialog.RCWhiteDialog
import com.ps.rc.viewmodel.CommonViewModel
import org.json.JSONArray
import storage.PreferenceStore
import app.reward.UserManager

class RCWhiteListFragment : BaseFragment<FragmentRcWhiteListBinding, CommonViewModel>() {
    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rc_white_list
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("远程白名单")
        // Reuses the base toolbar's right-hand TextView as the add button.
        rootView!!.findViewById<TextView>(com.ps.base.R.id.tv_right).apply {
            visibility = View.VISIBLE
            text = "添加"
            setTextColor(resources.getColor(R.color.toolbar_right_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setOnClickListener {
                showAddDialog(it)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val mSp = PreferenceStore.getInstance()
        val bean = UserManager.getUserInfo()
        // When getUserInfo() returns null, the key becomes "nullrcWhiteList", so numbers added
        // without a user are kept apart from any user's list.
        val rcWhiteListStr =
            mSp.getString(bean?.phone + "rcWhiteList", "")
        // a view made again for this instance reads the stored list afresh
        whiteList.clear()
        if (!TextUtils.isEmpty(rcWhiteListStr)) {
            val jsonArray = JSONArray(rcWhiteListStr)
            for (index in 0 until jsonArray.length()) {
                // Each array element is read as text and passed to Gson, so an element saved by
                // the Gson().toJson calls below turns back into an RCWhite.
                val itemJson = jsonArray.getString(index)
                whiteList.add(Gson().fromJson(itemJson, RCWhite::class.java))
            }
        }
        // The adapter is given whiteList itself, not a copy, so the callbacks' changes to the list
        // show after notifyDataSetChanged.
        binding.recyclerView.adapter = RcWhiteAdapter(
            whiteList, R.layout.item_rc_white
        ) { item, itemView, position ->
            bindWhiteItem(item, itemView, position)
        }
    }

    companion object

    /**
     * Belongs to the fragment instance and is shared by the adapter and both callback classes.
     */
    val whiteList = arrayListOf<RCWhite>()

    private fun showAddDialog(view: View) {
        val mDialog = RCWhiteDialog()
        mDialog.setResultCallback(AddPhoneListener(this)).show(requireFragmentManager(), "rCWhiteDialog")
    }

    /**
     * Gets the dialog's input through ResultCallback and keeps a reference to the fragment, so it
     * can reach whiteList and binding.
     */
    internal class AddPhoneListener(private val fragment: RCWhiteListFragment) : ResultCallback {
        override fun onResult(input: String) {
            // "cancel" is the only input ignored. Any other string is appended, including an empty
            // one or a number already in the list.
            if (input == "cancel") {
                return
            }
            fragment.whiteList.add(RCWhite().apply {
                phone = input
            })
            val mSp = PreferenceStore.getInstance()
            val bean = UserManager.getUserInfo()
            // The full list is serialized again and overwrites the old value, so the store always
            // holds the whole list.
            mSp.putString(
                bean?.phone + "rcWhiteList",
                Gson().toJson(fragment.whiteList)
            )
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun bindWhiteItem(item: Any?, itemView: View, position: Int) {
        val data = item as RCWhite
        val tvWhitePhone = itemView.findViewById<TextView>(R.id.tv_white_phone)
        val tvOperate = itemView.findViewById<TextView>(R.id.tv_operate)
        tvWhitePhone.text = data.phone
        // position is captured when the row is bound. notifyDataSetChanged after each add or
        // remove rebinds the rows, so the captured indexes match whiteList again.
        tvOperate.setOnClickListener {
            confirmRemove(position, it)
        }
    }

    private fun confirmRemove(position: Int, view: View) {
        showConfirmDialog(
            "提示",
            "确定要删除吗？",
            "删除",
            "取消",
            true,
            RemovePhoneListener(
                this,
                position = position
            )
        )
    }

    /**
     * Removes the entry at the position captured when the row was bound, but only after the
     * confirm dialog reports "ok".
     */
    internal class RemovePhoneListener(
        private val fragment: RCWhiteListFragment,
        private val position: Int
    ) : ResultCallback {
        override fun onResult(input: String) {
            if (input == "ok") {
                // Any input other than "ok" leaves the list and the stored string unchanged.
                fragment.whiteList.removeAt(position)
                val mSp = PreferenceStore.getInstance()
                val bean = UserManager.getUserInfo()
                mSp.putString(
                    bean?.phone + "rcWhiteList",
                    Gson().toJson(fragment.whiteList)
                )
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
