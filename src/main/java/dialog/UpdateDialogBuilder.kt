/*
 * Sends an update-check request through XUpdate's HTTP service and, when the JSON answer's
 * UpdateStatus is non-zero, shows an AlertDialog built from its VersionName, ModifyContent and
 * DownloadUrl. Callers get a builder from create, set the dialog's look and behaviour with the
 * chained setters, then call show. The callback either turns the answer into the dialog or passes
 * the failure to XUpdate's fail with an UpdateError.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import org.json.JSONObject

/**
 * Asks the update address (with the parameters, GET or POST and the HTTP service set up in
 * XUpdate) whether a newer version exists, and if so shows it in a dialog.
 */
class UpdateDialogBuilder private constructor(private val context: Context) {
    private var url = ""
    private var cancelable = true
    private var titleColor = 0
    private var icon = 0
    private var autoDismiss = true

    fun url(url: String) = apply { this.url = url }
    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun titleColor(color: Int) = apply { titleColor = color }
    fun icon(icon: Int) = apply { this.icon = icon }
    fun autoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

    fun show() {
        val settings = XUpdate.get()
        val answer = object : IUpdateHttpService.Callback {
            override fun onSuccess(result: String) {
                try {
                    val json = JSONObject(result)
                    // An UpdateStatus of 0 or a missing one (optInt gives 0) means no update, and
                    // nothing is shown.
                    if (json.optInt("UpdateStatus") != 0) showUpdate(json)
                } catch (e: Exception) {
                    // Reported with code 2 when the body isn't valid JSON or when building the
                    // dialog throws.
                    settings.fail(UpdateError(2, "bad update answer", e))
                }
            }

            override fun onError(error: Throwable) {
                // Request failures are reported with code 1, keeping them apart from bad answers.
                settings.fail(UpdateError(1, error.message, error))
            }
        }
        if (settings.get) settings.httpService.asyncGet(url, settings.params, answer)
        else settings.httpService.asyncPost(url, settings.params, answer)
    }

    private fun showUpdate(json: JSONObject) {
        val title = SpannableString("发现新版本 " + json.optString("VersionName"))
        title.setSpan(ForegroundColorSpan(titleColor), 0, title.length, 0)
        // The negative button is added only when the dialog is cancelable, so a non-cancelable one
        // can be left only through the update button.
        val dialog = AlertDialog.Builder(context)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(json.optString("ModifyContent"))
            .setCancelable(cancelable)
            .setPositiveButton("立即更新", null)
            .apply { if (cancelable) setNegativeButton("以后再说", null) }
            .show()
        // The listener is set after show() because getButton returns null before that. Replacing
        // the default handler stops the automatic dismiss, so the dialog stays open unless
        // autoDismiss is true.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("DownloadUrl"))))
            if (autoDismiss) dialog.dismiss()
        }
    }

    companion object {
        /**
         * The constructor is private, so every builder starts here.
         */
        fun create(context: Context) = UpdateDialogBuilder(context)
    }
}
