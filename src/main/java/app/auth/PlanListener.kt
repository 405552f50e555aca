// The app's reader of a signed-in account's plan (users/<uid>/plan), missing from the tree:
// SignInCompleteListener registers it once the sign-in succeeded. The account's credentials are
// kept for the sign-in at the next start (prefs "magma" premium_email / premium_pass) and the plan,
// as the database holds it, goes to the view model; only a plan of status 1 (active) turns the
// ads off. No plan is made here: a missing plan stays missing.
package app.auth

import android.content.Context
import app.playlist.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.rallerel.App
import com.rallerel.model.Plan

class PlanListener(
    private val onSuccess: (String?) -> Unit,
    private val onFailure: (() -> Unit)?,
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val plan = if (snapshot.exists()) snapshot.getValue(Plan::class.java) else null
        App.instance().getSharedPreferences("magma", Context.MODE_PRIVATE).edit()
            .putString("premium_email", email)
            .putString("premium_pass", password)
            .apply()
        viewModel.signedIn(plan)
        onSuccess(FirebaseAuth.getInstance().currentUser?.uid)
    }

    override fun onCancelled(error: DatabaseError) {
        viewModel.failed(error.message)
        onFailure?.invoke()
    }
}
