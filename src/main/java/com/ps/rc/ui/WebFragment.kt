package com.ps.rc.ui

import android.os.Bundle
import com.ps.rc.ui.dialog.AgreementWebFragment
import me.yokeyword.fragmentation.SupportFragment
import web.WebCallback

/** The web page the login screens open ("key_web_title", "keyWebUrl"): the agreement web screen. */
object WebFragment {
    fun open(from: SupportFragment, bundle: Bundle, callback: WebCallback) {
        val fragment = AgreementWebFragment()
        fragment.arguments = bundle
        fragment.webCallback = callback
        from.startForResult(fragment, 1)
    }
}
