package com.rallerel

import android.app.Application
import app.ui5.AdSdkLifecycleCallbacks
import app.ui5.AppComponent
import hilt.ComponentManager

/**
 * The application: keeps its instance for the code that needs a context, holds the component that
 * gives the view models their repositories, and watches ad screens.
 */
class App : Application(), ComponentManager {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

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
