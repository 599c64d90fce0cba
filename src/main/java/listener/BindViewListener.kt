package listener

import android.view.View

/** Fills a list row's [view] from its [bean]. */
fun interface BindViewListener {
    fun onBind(bean: Any?, view: View, pos: Int)
}
