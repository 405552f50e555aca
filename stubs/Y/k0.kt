// Stand-in for Compose material3's DrawerValue under the short name "Y.k0" (a Java file names it,
// so it is the real enum; androidx.compose.material3.DrawerValue is an alias of it).
package Y

enum class k0 { Closed, Open }
