// The app's holder of its context under the renamed package "context" (HttpFetchCoroutine reads
// it): the application's instance.
package context

import android.content.Context
import com.rallerel.App

object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = App.instance
}
