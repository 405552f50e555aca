// Firebase Installations' persisted installation under the renamed package "installations":
// its id, registration status (1 to 5), tokens and error, as CategoryRequest writes and reads them.
package installations

class InstallationEntry(
    @JvmField val fid: String?,
    @JvmField val registrationStatus: Int,
    @JvmField val authToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val expiresInSecs: Long,
    @JvmField val tokenCreationEpochInSecs: Long,
    @JvmField val fisError: String?,
)
