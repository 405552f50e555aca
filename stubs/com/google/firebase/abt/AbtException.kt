// Stand-in for Firebase A/B Testing's error (com.google.firebase.abt.AbtException).
package com.google.firebase.abt

class AbtException @JvmOverloads constructor(message: String, cause: Exception? = null) : Exception(message, cause)
