/*
 * Handles the end of an email sign-in. On success with a current user that has an email, it reads
 * users/uid/plan once and leaves the outcome to PlanListener; every other case calls onFailure if
 * one was given.
 */
package app.playlist

import app.auth.PlanListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

internal class SignInCompleteListener(
        private val auth: FirebaseAuth,
        private val onFailure: (() -> Unit)?,
        private val onSuccess: (String?) -> Unit,
        private val viewModel: AuthViewModel,
        private val email: String,
        private val password: String
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val firebaseUser = auth.currentUser
            if (firebaseUser != null && firebaseUser.email != null) {
                val usersReference = FirebaseDatabase.getInstance().getReference("users")
                usersReference
                        .child(firebaseUser.uid)
                        .child("plan")
                        .addListenerForSingleValueEvent(PlanListener(onSuccess, onFailure, viewModel, email, password))
                return
            }
            onFailure?.invoke()
        } else {
            // The exception is only logged; when onFailure is null, this listener runs no callback
            // for the failed task.
            task.exception?.printStackTrace()
            onFailure?.invoke()
        }
    }
}
