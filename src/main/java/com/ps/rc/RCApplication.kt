/*
 * Runs once per process before any component starts. It records the application for getInstance,
 * initialises AppContextHolder and then registers the app router; getInstance returns null until
 * then.
 */
package com.ps.rc

import android.app.Application
import com.ps.rc.router.AppRouter
import service.RouterManager
import util.AppContextHolder

class RCApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.init(this)
        RouterManager.register(AppRouter())
    }

    companion object {
        private var instance: RCApplication? = null

        @JvmStatic
        fun getInstance(): RCApplication? = instance
    }
}
