// The media3 analytics period queue tracker under the renamed package "queue".
package queue

typealias PeriodQueueTracker = androidx.media3.exoplayer.analytics.PeriodQueueTracker
