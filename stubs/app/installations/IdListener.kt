// Stand-in for Firebase Installations' FID listener under the renamed "app.installations" name.
package app.installations

fun interface IdListener {
    fun onId(id: String?)
}
