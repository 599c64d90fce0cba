package com.ps.base.basic

import android.os.Bundle
import me.yokeyword.fragmentation.SupportFragment
import setup.ViewSetup
import web.WebCallback

/**
 * The screens' common base above Fragmentation: visibility hooks, and the web callback and view setup a
 * screen holds while its view lives.
 */
abstract class AbstractFragment : SupportFragment() {
    var webCallback: WebCallback? = null
    var viewSetup: ViewSetup? = null

    /** Each time the screen becomes visible. */
    open fun onScreenVisible() {
    }

    /** The first time the screen becomes visible. */
    open fun onLazyLoad(savedInstanceState: Bundle?) {
    }

    /** Before the view is made again and when the screen goes away. */
    fun onViewDestroyRebind() {
        viewSetup = null
    }

    open fun initData() {
    }

    /** The toolbar's back button does what the system back key does. */
    fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    fun attach(setup: ViewSetup) {
        viewSetup = setup
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        onLazyLoad(savedInstanceState)
    }

    override fun onSupportVisible() {
        onScreenVisible()
    }
}
