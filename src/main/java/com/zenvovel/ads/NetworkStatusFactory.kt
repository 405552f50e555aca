/*
 * Copies the connection state, type and roaming flag from NetworkStatusInfo into a NetworkStatus
 * value.
 */
package com.zenvovel.ads

import android.content.Context

internal object NetworkStatusFactory {

    fun createStatus(context: Context) = NetworkStatusInfo(context).let {
        NetworkStatus(
            connected = it.isConnected,
            connectionType = it.connectionType,
            isRoaming = it.isRoaming
        )
    }

}
