// An analytics event of the player under the renamed "app.stats" name: player.EventCallback.
package app.stats

typealias AnalyticsEventCall = player.EventCallback
