// Firebase Realtime Database's DatabaseError under the renamed package "database": an error code
// and message, made from the server's status text.
package database

class DatabaseError(@JvmField val code: Int, @JvmField val message: String) {
    override fun toString(): String = "DatabaseError: $message"

    companion object {
        private val CODES = mapOf(
            "datastale" to -1, "failure" to -2, "data_stale" to -1, "permission_denied" to -3,
            "disconnected" to -4, "expired_token" to -6, "invalid_token" to -7, "maxretries" to -8,
            "overriddenbyset" to -9, "unavailable" to -10, "network_error" to -24, "write_canceled" to -25,
        )

        /** The error of a server status ("permission_denied", ...), with its reason when there is one. */
        @JvmStatic
        fun fromStatus(status: String, reason: String?): DatabaseError {
            val code = CODES[status.lowercase()] ?: -999
            return DatabaseError(code, reason ?: "Firebase Database error: $status")
        }
    }
}
