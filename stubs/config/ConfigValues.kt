// Stand-in for Firebase Remote Config's activated config container under the renamed "config"
// name: its parameter values.
package config

class ConfigValues(@JvmField val values: Map<String, String>)
