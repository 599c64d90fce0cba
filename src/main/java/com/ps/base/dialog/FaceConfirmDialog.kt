/*
 * Builds a confirm dialog from settings that chained setters store in fields. onCreateView applies
 * them to the inflated layout, and a button click dismisses the dialog and then reports "ok" or
 * "cancel" to the callback. The setters must run before the view is created, since the fields are
 * read only there.
 */
package com.ps.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.ResultCallback
import com.ps.base.R

/** A dialog without a callback only informs. */
typealias FaceDialog = FaceConfirmDialog

/** Title, text, an ok button and an optional cancel button; the callback gets "ok" or "cancel". */
class FaceConfirmDialog : BaseDialogFragment() {
    private var title = ""
    private var content = ""
    private var okText = "确定"
    private var cancelText = "取消"
    private var showCancel = true
    private var outsideCancelable = true
    private var callback: ResultCallback? = null

    /**
     * Maps to DialogFragment.isCancelable. False blocks both the back key and outside touches,
     * whatever outsideCancelable says.
     */
    fun setAllowCancel(allow: Boolean) = apply { isCancelable = allow }
    fun setOutsideCancelable(allow: Boolean) = apply { outsideCancelable = allow }
    fun setShowCancel(show: Boolean) = apply { showCancel = show }
    fun setContent(text: String) = apply { content = text }
    fun setTitle(text: String) = apply { title = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setOkText(text: String) = apply { okText = text }
    fun setCallback(callback: ResultCallback?) = apply { this.callback = callback }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog is null when the fragment is not shown as a dialog, and the call is then skipped.
        dialog?.setCanceledOnTouchOutside(outsideCancelable)
        val view = inflater.inflate(R.layout.dialog_face_confirm, container, false)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_desc).text = content
        view.findViewById<TextView>(R.id.tv_confirm).apply {
            text = okText
            setOnClickListener { answer("ok") }
        }
        view.findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            // GONE rather than INVISIBLE, so the hidden button takes no room; its listener stays
            // attached.
            visibility = if (showCancel) View.VISIBLE else View.GONE
            setOnClickListener { answer("cancel") }
        }
        return view
    }

    private fun answer(result: String) {
        // Dismisses without the saved-state check, so a click after onSaveInstanceState does not
        // throw. A null callback just closes the dialog. Closing by back key or outside touch
        // never reaches the callback.
        dismissAllowingStateLoss()
        callback?.onResult(result)
    }
}
