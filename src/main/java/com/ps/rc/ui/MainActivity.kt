package com.ps.rc.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.ps.base.basic.BaseActivity
import com.ps.rc.R

/** The launcher: one container (R.id.d1) whose first screen is WelcomeFragment. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.d1 })
        if (savedInstanceState == null) {
            loadRootFragment(R.id.d1, WelcomeFragment())
        }
    }
}
