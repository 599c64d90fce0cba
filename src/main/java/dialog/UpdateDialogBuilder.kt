package dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import d3.e_2
import org.json.JSONObject
import y2.b_2
import z2.d_2

/**
 * Asks the update address (with the parameters, GET or POST and the HTTP service set up in
 * y2.b_2) whether a newer version exists, and if so shows it in a dialog.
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
        val settings = b_2.b()
        val answer = object : e_2.a_2 {
            override fun a(result: String) {
                try {
                    val json = JSONObject(result)
                    if (json.optInt("UpdateStatus") != 0) showUpdate(json)
                } catch (e: Exception) {
                    settings.fail(d_2(2, "bad update answer", e))
                }
            }

            override fun onError(error: Throwable) {
                settings.fail(d_2(1, error.message, error))
            }
        }
        if (settings.get) settings.httpService.c(url, settings.params, answer)
        else settings.httpService.b(url, settings.params, answer)
    }

    private fun showUpdate(json: JSONObject) {
        val title = SpannableString("发现新版本 " + json.optString("VersionName"))
        title.setSpan(ForegroundColorSpan(titleColor), 0, title.length, 0)
        val dialog = AlertDialog.Builder(context)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(json.optString("ModifyContent"))
            .setCancelable(cancelable)
            .setPositiveButton("立即更新", null)
            .apply { if (cancelable) setNegativeButton("以后再说", null) }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("DownloadUrl"))))
            if (autoDismiss) dialog.dismiss()
        }
    }

    companion object {
        fun create(context: Context) = UpdateDialogBuilder(context)
    }
}
