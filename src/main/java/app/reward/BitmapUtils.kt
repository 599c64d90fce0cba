package app.reward

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import callback.BitmapCallback
import util.AppContextHolder
import util.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** Saving the player's picture and shrinking the share thumbnail. */
object BitmapUtils {
    /** Copies the picture file at [path] into the app's pictures folder as [fileName] (its own name when empty). */
    @JvmStatic
    fun saveImage(activity: Activity?, path: String?, fileName: String?) {
        if (activity == null || path.isNullOrEmpty()) return
        val source = File(path)
        val target = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName.takeUnless { it.isNullOrEmpty() } ?: source.name)
        try {
            source.copyTo(target, overwrite = true)
            ToastUtils.showSuccess("图片已保存")
        } catch (e: IOException) {
            ToastUtils.showError("保存失败")
        }
    }

    /** JPEG at falling quality until it fits in [maxKb] KB, on a worker; [callback] gets the result on the main thread. */
    @JvmStatic
    fun compress(bitmap: Bitmap, maxKb: Int, callback: BitmapCallback) {
        AppContextHolder.getExecutor().execute {
            val out = ByteArrayOutputStream()
            var quality = 100
            do {
                out.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                quality -= 10
            } while (out.size() > maxKb * 1024 && quality > 0)
            val result = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
            Handler(Looper.getMainLooper()).post { callback.onBitmapReady(result) }
        }
    }
}
