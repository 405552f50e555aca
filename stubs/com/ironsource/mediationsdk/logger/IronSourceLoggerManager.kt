// Stand-in for IronSource's logger manager (com.ironsource.mediationsdk.logger), which cannot be
// had: the one logger; messages go through [IronLog].
package com.ironsource.mediationsdk.logger

object IronSourceLoggerManager {
    @JvmStatic
    fun getLogger(): IronSourceLoggerManager = this
}
