// Stand-in for the Firebase Realtime Database's token callback under the renamed "callbacks" name:
// told of an auth token (null: none) or of an error.
package callbacks

interface TokenCallback {
    fun onToken(token: String?)

    fun onError(message: String)
}
