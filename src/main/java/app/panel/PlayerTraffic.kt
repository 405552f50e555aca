// The traffic counters the player's stats panel polls (StatsPollCoroutine reads them from the
// controller's player): the bytes this app received and sent over the network, as the system
// counts them for its uid.
package app.panel

import android.net.TrafficStats
import android.os.Process

/** Bytes received by the app that plays through [this] player. */
fun Any.rxBytes(): Long = TrafficStats.getUidRxBytes(Process.myUid())

/** Bytes sent by the app that plays through [this] player. */
fun Any.txBytes(): Long = TrafficStats.getUidTxBytes(Process.myUid())
