// Holders for Compose UI's ContentScale constants under the renamed package "measure".
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}

object ImageScalings {
    @JvmField val Crop: ContentScale = ContentScale.Crop
}
