/*
 * After the share sheet's content is first laid out, sets the bottom sheet's peek height once and
 * stops listening.
 */
package com.ps.rc.ui.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareDialogPeekListener(private val view: View, private val dialog: ShareDialog) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val mBottomDialog = dialog.dialog!!
        val bottomSheet =
            mBottomDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
        // For example, a peekHeight of 600 gives a 600 px peek whatever the content height, while
        // 0 uses the content's measured height.
        if (dialog.peekHeight == 0) {
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(view.height)
        } else {
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(dialog.peekHeight)
        }
    }
}
