/*
 * After the log-off sheet's content is first laid out, sets the bottom sheet's peek height to that
 * content's measured height.
 */
package com.ps.rc.ui.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LogOffDialogPeekListener(private val view: View, private val dialog: LogOffDialog) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed at once so the height is applied only after the first layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val mBottomDialog = dialog.dialog!!
        val bottomSheet =
            mBottomDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(view.height)
    }
}
