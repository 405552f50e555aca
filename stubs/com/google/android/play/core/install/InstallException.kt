// Stand-in for Play Core's install error (com.google.android.play.core.install.InstallException):
// a failed in-app update request with its error code (e.g. -9, the API is not available).
package com.google.android.play.core.install

class InstallException(val errorCode: Int) : Exception("Install Error($errorCode)")
