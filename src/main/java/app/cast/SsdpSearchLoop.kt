/*
 * Waits one second, sends one SSDP M-SEARCH for media renderers through DlnaRenderer.MSEARCH on an
 * IO coroutine, then suspends in an endless loop, ending only when its coroutine is cancelled.
 */
package app.cast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SsdpSearchLoop(manager: DlnaRenderer) {
    delay(1000)
    // SSDP discovery request for media renderers
    val message = StringBuilder()
        .append("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 4\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n")
    manager.viewModelScope.launch(Dispatchers.IO) {
        manager.MSEARCH(message)
    }
    while (true) {
        delay(1000)
    }
}
