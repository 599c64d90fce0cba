package files

import android.content.Context
import android.net.Uri
import java.io.File

/** A Uri for a file the app hands to other apps (no FileProvider is declared: a file:// Uri). */
object FileUriUtils {
    fun fromFile(context: Context?, file: File?): Uri? = file?.let { Uri.fromFile(it) }
}
