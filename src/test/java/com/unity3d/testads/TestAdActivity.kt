package com.unity3d.testads

import android.app.Activity

/** An activity in an ad SDK's package, for the ad-activity timer. */
class TestAdActivity : Activity()
