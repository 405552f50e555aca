// Stand-in for the Firebase Realtime Database's web-socket error
// (com.google.firebase.database.tubesock.WebSocketException). The in-memory stand-in opens no
// socket, so none is thrown by it.
package com.google.firebase.database.tubesock

class WebSocketException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
