package callback

import android.graphics.Bitmap

/** A picture made on a worker, handed back on the main thread. */
interface BitmapCallback {
    fun onBitmapReady(bmp: Bitmap)
}
