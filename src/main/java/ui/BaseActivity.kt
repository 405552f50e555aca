package ui

import androidx.activity.ComponentActivity

/** The base of the TV's activity. */
open class BaseActivity : ComponentActivity()
