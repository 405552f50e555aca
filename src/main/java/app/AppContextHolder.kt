package app

import android.content.Context
import com.rallerel.App

/** Where the app's code finds a context when none is handed to it: the application's. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = App.instance
}
