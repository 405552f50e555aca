package ui

import androidx.activity.ComponentActivity

/** The base of the phone's activity; [contentLayoutId] 0 means the content is set from code. */
open class BaseComposeActivity(val contentLayoutId: Int) : ComponentActivity()
