// Stand-in for Firebase's network failure (com.google.firebase.FirebaseNetworkException).
package com.google.firebase

class FirebaseNetworkException(message: String) : FirebaseException(message)
