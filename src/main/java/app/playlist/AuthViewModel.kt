package app.playlist

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.PlanListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.App
import com.rallerel.model.Plan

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

        /** The sign-in at start with the saved premium credentials (MainActivity). */
        @JvmStatic
        fun checkPremium(viewModel: AuthViewModel, activity: Activity, email: String, password: String, onSuccess: (String?) -> Unit) =
            viewModel.login(activity, email, password, onSuccess)

        /**
         * The sign-in form's submission: an empty e-mail or password is refused before any sign-in;
         * a refused sign-in leaves its reason in [error].
         */
        @JvmStatic
        fun submit(viewModel: AuthViewModel, context: Context, email: String?, password: String?, onSuccess: (String?) -> Unit) {
            val trimmed = email?.trim().orEmpty()
            if (trimmed.isEmpty() || password.isNullOrEmpty()) {
                viewModel.mutableError.value = App.instance().getString(com.rallerel.R.string.login_fields_required)
                return
            }
            viewModel.mutableError.value = null
            val auth = FirebaseAuth.getInstance()
            auth.signInWithEmailAndPassword(trimmed, password)
                .addOnFailureListener { viewModel.failed(it.message) }
                .addOnCompleteListener(context as Activity, SignInCompleteListener(auth, null, onSuccess, viewModel, trimmed, password))
        }
    }

    // The signed-in account's plan as the database holds it; null when there is none.
    private val mutablePlan = MutableLiveData<Plan?>(null)
    val plan: LiveData<Plan?> get() = mutablePlan

    /** The sign-in with saved credentials (TVActivity, and MainActivity through checkPremium). */
    fun login(activity: Activity, email: String, password: String, onSuccess: (String?) -> Unit) =
        signIn(activity, email, password, onSuccess)

    /** Reads the signed-in account's plan again. */
    fun refresh() {
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val password = App.instance().getSharedPreferences("magma", Context.MODE_PRIVATE).getString("premium_pass", "") ?: ""
        FirebaseDatabase.getInstance().getReference("users").child(user.uid).child("plan")
            .addListenerForSingleValueEvent(PlanListener({}, null, this, user.email ?: "", password))
    }

    /** The account is signed in with [plan]; only an active plan (status 1) turns the ads off. */
    internal fun signedIn(plan: Plan?) {
        mutablePlan.value = plan
        mutableAuthState.value = true
        isFirstRunFlag = plan?.status != 1
    }

    internal fun failed(message: String?) {
        mutableError.value = message
        mutableAuthState.value = false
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
        mutablePlan.value = null
        isFirstRunFlag = true
    }
}
