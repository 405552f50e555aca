// Holder for the Firebase app under the short name "L5.g_2" (L5 also holds icons), as
// PlayerController's merged database-config code types its configuration with it.
package L5

open class g_2
