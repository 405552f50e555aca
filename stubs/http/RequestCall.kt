// Stand-in for the Vungle SDK's HTTP call under the renamed "http" name: the request URL of a call.
package http

class RequestCall(@JvmField val url: String)
