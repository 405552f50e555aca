// The SOAP request that NetworkUtils builds under the name SoapMessage(body, headers): it is the
// cast code's Message(headers, body), with the arguments the other way round.
package app.cast

typealias SoapMessage = Message

fun SoapMessage(body: String, headers: Map<String, String>): Message = Message(headers, body)
