package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content Uri, through the app's FileProvider, for a cache file the app hands to other apps. */
object FileUriUtils {
    fun fromFile(context: Context?, file: File?): Uri? =
        if (context == null || file == null) null
        else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
