// What a fetched settings policy may cache (renamed package "config"; app.dispatch2.MediaHelper
// builds it): whether the answer is kept, and the two other flags of the policy.
package config

data class CacheConfig(val enabled: Boolean, val reverseChronological: Boolean, val dropOnFailure: Boolean)
