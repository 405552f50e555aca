// media3 common classes under the renamed package "common" (which also holds other code).
package common

typealias TrackFormat = androidx.media3.common.Format
typealias VideoSize = androidx.media3.common.VideoSize
typealias PeriodInfo = androidx.media3.common.Timeline.Period
