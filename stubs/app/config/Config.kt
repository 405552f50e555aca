// The configuration objects that app.net.NetworkUtils' no-argument constructor builds and drops
// (missing from the first commit and named only there): a config with two values and flags, the
// values it takes, and the defaults.
package app.config

class Config {
    var primary: Any? = null
    var secondary: Any? = null
    var flags: Int = 0
}

object ConfigValues {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}

class Defaults
