// The app's playable item under the name the aspect screen (app.support3.AspectRatioScreen) gives
// it: the stream model, the MediaItem that carries the side panel's channel data.
package com.rallerel.model

typealias PlayableMediaItem = app.model.Stream
