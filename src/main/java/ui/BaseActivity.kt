package ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import hiltfactories.ViewModelComponentsHelper

/** The base of the TV's activity: its view models get what the application's component provides. */
open class BaseActivity : ComponentActivity() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelComponentsHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
