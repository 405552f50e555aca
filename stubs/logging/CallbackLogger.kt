// Stand-in for IronSource's callback logging helper, under the renamed package "logging": a
// callback's text followed by its ad info, written through the given log.
package logging

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronLog

object CallbackLogger {
    @JvmStatic
    fun logWithAdInfo(text: StringBuilder, adInfo: AdInfo?, log: IronLog) {
        text.append(adInfo)
        log.info(text.toString())
    }
}
