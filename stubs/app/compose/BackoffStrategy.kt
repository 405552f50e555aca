// The retry counts of a fetch policy (app.dispatch2.MediaHelper builds BackoffStrategy(8, 3)):
// the attempts allowed and those after which the backoff stops growing.
package app.compose

data class BackoffStrategy(val maxAttempts: Int, val growthAttempts: Int)
