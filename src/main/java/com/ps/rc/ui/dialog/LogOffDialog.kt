/*
 * Shows a bottom sheet with a log-off button and a close button, and sizes the sheet to its
 * content through LogOffDialogPeekListener after layout. Tapping log-off opens a
 * FaceConfirmDialog. Its result goes to LogOffConfirmListener, which reaches back through
 * getFragment() to the MineFragment's presenter. Because that listener dereferences the fragment
 * with !!, setFragment must be called before the user can confirm.
 */
package com.ps.rc.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.ps.base.R.style
import com.ps.base.dialog.FaceConfirmDialog
import com.ps.rc.R
import com.ps.rc.ui.MineFragment
import callback.ResultCallback

class LogOffDialog : BaseBottomSheetDialogFragment() {

    /**
     * Stays null until setFragment is called, and nothing here checks it before use.
     */
    @JvmField
    var fragment: MineFragment? = null

    fun getFragment(): MineFragment? {
        return fragment
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setFragment(fragment: MineFragment): LogOffDialog {
        this.fragment = fragment
        return this
    }

    override fun getLayoutId() = R.layout.e

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, style.a)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mContentView = view.findViewById<View>(com.ps.rc.R.id.i1)
        //监听布局的创建完成
        val vto = mContentView.viewTreeObserver
        // The listener removes itself after the first layout and sets the sheet's peek height to
        // this content view's height.
        vto.addOnGlobalLayoutListener(LogOffDialogPeekListener(view = mContentView, dialog = this))
        val logOff = view.findViewById<TextView>(com.ps.rc.R.id.f2)
        logOff.setOnClickListener { view ->
            onLogOffClick(view)
        }
        val close = view.findViewById<ImageView>(com.ps.rc.R.id.c0)
        close.setOnClickListener { view ->
            onCloseClick(view)
        }
    }

    private fun onLogOffClick(v: View?) {
        // The dialog itself is handed over so the listener can find the host fragment and its
        // presenter.
        showConfirmDialog("提示", "确定申请注销账号吗?", "确定", "取消", LogOffConfirmListener(this))
    }

    private fun onCloseClick(v: View?) {
        dismissAllowingStateLoss()
    }

    fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        handleCallBack: ResultCallback
    ) {
        // When the fragment is detached or has no activity, the request is dropped silently with
        // no dialog shown.
        if (!isDetached && getActivity() != null) {
            // Showing after the state is saved would commit a fragment transaction that throws
            // IllegalStateException, so the confirm dialog is skipped instead.
            if (!isStateSaved) {
                FaceConfirmDialog()
                    .setShowCancel(true)
                    .setOutsideCancelable(false)
                    .setContent(content)
                    .setTitle(title)
                    .setCancelText(cancel)
                    .setOkText(ok)
                    .setCallback(handleCallBack)
                    .show(requireFragmentManager(), null)
            }
        }
    }
}
