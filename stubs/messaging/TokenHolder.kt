// Holder under the renamed "messaging.TokenHolder": the messaging token handed to a web page. No
// messaging service issues a token here, so it stays empty unless a caller sets it.
package messaging

class TokenHolder {
    @JvmField
    var token: String = ""
}
