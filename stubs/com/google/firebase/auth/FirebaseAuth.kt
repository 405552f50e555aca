// Stand-in for Firebase Authentication (com.google.firebase.auth): a sign-in service that holds its
// accounts in memory. It knows no account until a test's own call registers one
// ([FirebaseAuth.registerUser]); signing in with any other e-mail, or a wrong password, fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

/** A failed authentication; [errorCode] tells why ("ERROR_USER_NOT_FOUND", "ERROR_WRONG_PASSWORD"). */
open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** No account has the given e-mail. */
class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** The password does not match the account's. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** A signed-in account. */
class FirebaseUser internal constructor(val uid: String, val email: String?)

/** An ID token of a user. */
class GetTokenResult(val token: String?)

/** The outcome of a successful sign-in. */
interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuth private constructor() {
    private class Account(val uid: String, val email: String, val password: String)

    private val accounts = LinkedHashMap<String, Account>()
    private var uidCounter = 0

    /** The signed-in account, or null. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Signs in when an account with this e-mail exists and the password is its own. */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val account = synchronized(accounts) { accounts[email.trim().lowercase()] }
            ?: return Tasks.forException(
                FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no account with this e-mail.")
            )
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.")
            )
        }
        val user = FirebaseUser(account.uid, account.email)
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    fun signOut() {
        currentUser = null
    }

    /**
     * The ID token of the signed-in user (getAccessToken, "a" in the compiled code). No Google
     * server issues tokens here, so the request fails: with no user signed in, for that reason.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(forceRefresh: Boolean): Task<GetTokenResult> =
        if (currentUser == null) {
            Tasks.forException(FirebaseAuthException("ERROR_NO_SIGNED_IN_USER", "Please sign in before trying to get a token."))
        } else {
            Tasks.forException(com.google.firebase.FirebaseNetworkException("No token service can be reached."))
        }

    private fun addAccount(email: String, password: String): String = synchronized(accounts) {
        val key = email.trim().lowercase()
        accounts[key]?.let { return it.uid }
        val uid = "user-${++uidCounter}"
        accounts[key] = Account(uid, email.trim(), password)
        uid
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** Opens an account on the service (a test's call) and returns its uid. */
        @JvmStatic
        fun registerUser(email: String, password: String): String = instance.addAccount(email, password)
    }
}
