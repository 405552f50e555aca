// The app's resources under the package app.model (Link's language icons): com.rallerel.R's.
package app.model

object R {
    object drawable {
        @JvmField val ic_lat = com.rallerel.R.drawable.ic_lat
        @JvmField val ic_spa = com.rallerel.R.drawable.ic_spa
        @JvmField val ic_eng = com.rallerel.R.drawable.ic_eng
    }
}
