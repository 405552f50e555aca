// Holder for Hilt's DefaultViewModelFactories under the renamed root "hiltfactories": the default
// view-model factory of a Hilt activity.
package hiltfactories

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

object ViewModelComponentsHelper {
    @JvmStatic
    fun getActivityFactory(activity: Activity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(activity, delegateFactory)
}
