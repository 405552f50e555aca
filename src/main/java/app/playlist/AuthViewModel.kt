package app.playlist

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.rallerel.App

class AuthViewModel : ViewModel() {
    // Cleared on sign out
    private val mutableAuthState = MutableLiveData<Boolean?>()
    val authState: LiveData<Boolean?> get() = mutableAuthState

    private val mutableError = MutableLiveData<String?>()
    val error: LiveData<String?> get() = mutableError

    companion object {
        /**
         * Shared across all AuthViewModel instances in the process.
         */
        private var isFirstRunFlag = true
        var isFirstRun: Boolean get() = isFirstRunFlag; set(value) { isFirstRunFlag = value }
    }



    /**
     * Function to sign in with email and password using Firebase Authentication
     */
    fun signIn(
        context: Context,
        email: String,
        password: String,
        onSuccess: (String?) -> Unit,
    ) {
        val auth = FirebaseAuth.getInstance()

        // onFailure is null, so a failed sign-in only prints the exception when the task itself
        // fails.
        val task = auth.signInWithEmailAndPassword(email, password)
        // The context must be an Activity or the cast throws; the listener is tied to that
        // activity's lifecycle.
        task.addOnCompleteListener(
            context as Activity,
            SignInCompleteListener(auth, null, onSuccess, this@AuthViewModel, email, password),
        )
    }

    /**
     * Function to sign out
     */
    fun signOut() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        // Removes the stored premium credentials; apply writes them out asynchronously.
        val sp = App.instance().getSharedPreferences("magma", Context.MODE_PRIVATE).edit()
        sp.remove("premium_email")
        sp.remove("premium_pass")
        sp.apply()
        // Null rather than false marks the signed-out state for authState observers.
        mutableAuthState.value = null
    }
}
