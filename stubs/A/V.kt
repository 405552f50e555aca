// Holder for Firebase Database's default logger under the short name "A.V", as PlayerController's
// merged database-config code makes it (V(logLevel)); it keeps the level it logs at.
package A

class V(@JvmField val level: Int)
