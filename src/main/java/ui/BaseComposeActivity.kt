package ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import hiltfactories.ViewModelComponentsHelper

/**
 * The base of the phone's activity; [contentLayoutId] 0 means the content is set from code. Its
 * view models get what the application's component provides (repositories, context).
 */
open class BaseComposeActivity(val contentLayoutId: Int) : ComponentActivity() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelComponentsHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
