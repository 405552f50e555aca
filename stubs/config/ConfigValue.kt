// A configuration value under the renamed package "config" (kind is the merged class's switch
// value; CategoryRequest kind 15 starts one of kind 26 beside its measure state).
package config

class ConfigValue(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}
