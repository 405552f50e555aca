// Stand-in for Firebase datatransport's Priority under the renamed "transport" name.
package transport

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }
