package com.ps.rc

import android.app.Application
import service.RouterManager
import util.AppContextHolder

class RCApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.init(this)
    }

    companion object {
        private var instance: RCApplication? = null

        @JvmStatic
        fun getInstance(): RCApplication? = instance
    }
}
