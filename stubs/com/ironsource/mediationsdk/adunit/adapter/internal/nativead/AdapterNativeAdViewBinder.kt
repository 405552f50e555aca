// Stand-in for IronSource's native ad view binder
// (com.ironsource.mediationsdk.adunit.adapter.internal.nativead), which cannot be had: the view a
// native ad would be bound to.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

import android.view.View

class AdapterNativeAdViewBinder(@JvmField val view: View?)
