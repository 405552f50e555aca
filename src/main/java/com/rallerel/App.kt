package com.rallerel

import android.app.Application
import app.ui5.AdSdkLifecycleCallbacks

/** The application: keeps its instance for the code that needs a context and watches ad screens. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Ad SDK activities are closed 30 seconds after they resume.
        registerActivityLifecycleCallbacks(AdSdkLifecycleCallbacks())
    }

    companion object {
        lateinit var instance: App

        @JvmStatic
        fun instance(): App = instance
    }
}
