package util

import androidx.fragment.app.FragmentManager
import com.ps.base.dialog.LoadingDialog

object DialogUtils {
    /** Shows a loading dialog over the screen; without a FragmentManager it is only made. */
    @JvmStatic
    fun showLoading(fragmentManager: FragmentManager?): LoadingDialog {
        val dialog = LoadingDialog()
        if (fragmentManager != null && !fragmentManager.isStateSaved) dialog.show(fragmentManager, "loading")
        return dialog
    }

    @JvmStatic fun showLoadingDialog(fragmentManager: FragmentManager?) = showLoading(fragmentManager)
}
