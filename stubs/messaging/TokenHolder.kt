// Stand-in for the IronSource controller's holder of the messaging token, under the renamed
// package "messaging": the token its web page may ask for.
package messaging

class TokenHolder(@JvmField var token: String)
