// Stand-in for IronSource's error (com.ironsource.mediationsdk.logger), which cannot be had: a
// code and a message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String) {
    override fun toString(): String = "errorCode:$errorCode, errorMessage:$errorMessage"
}
