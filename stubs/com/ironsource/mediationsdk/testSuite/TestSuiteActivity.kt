// Stand-in for IronSource's integration test suite screen (com.ironsource.mediationsdk.testSuite),
// which cannot be had: an activity whose content is one empty container.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class TestSuiteActivity : Activity() {
    val container: FrameLayout by lazy { FrameLayout(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
    }
}
