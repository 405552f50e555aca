// Stand-in for Firebase Installations' id answer under the renamed "app.ids" name.
package app.ids

class TokenResult(@JvmField val value: String?)
