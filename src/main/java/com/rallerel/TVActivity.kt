/*
 * Sets up the main activity: it shows a Compose screen that gives the nav controller and auth view
 * model to child composables, then runs its setup steps. Each setup step has its own try block, so
 * one failing step does not stop the rest. The native library loads once, when the class is first
 * initialized. If premium credentials are saved in preferences, the composable signs in with them,
 * and the success callback writes the email and the returned user back.
 */
package com.rallerel

import W3.T
import W3.W
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.edit
import androidx.navigation.compose.rememberNavController
import cache.Caches
import com.rallerel.util.Native
import core.instance
import app.dispatch4.AppUpdateManager as ActivityHelper
import i8.b_2
import setup.ScreenSetup
import setup.WindowSetup
import ui.AppNavHost
import ui.BaseActivity
import ui.LocalAuthViewModel
import ui.LocalNavController
import app.playlist.AuthViewModel

class TVActivity : BaseActivity() {

	companion object {
		/**
		 * Runs once per process, when the class is first initialized, which is before any onCreate
		 * call.
		 */
		init {
			try {
				System.loadLibrary("magma")
			} catch (e: Exception) {
				b_2.r().a(e)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContent {
			composeScreen()
		}

		// Each step is wrapped separately, so a failure in screen setup still lets the caches, the
		// hash and the helper run.
		try {
			ScreenSetup.configure(this)
			WindowSetup.configure(this)
		} catch (e: Exception) {
			b_2.r().a(e)
		}
		try {
			val context = App.instance().applicationContext
			Caches.primary.load(context, true)
			Caches.secondary.load(context, true)
		} catch (e: Exception) {
			b_2.r().a(e)
		}
		try {
			Native().getHash(this)
		} catch (e: Exception) {
			b_2.r().a(e)
		}
		try {
			ActivityHelper(this)
		} catch (e: Exception) {
			b_2.r().a(e)
		}
	}

	@Composable
	fun composeScreen() {
		val navController = rememberNavController()
		val authViewModel = AuthViewModel()
		loadPremiumLogin(authViewModel)
		// Child composables read the nav controller and auth view model through these locals
		// instead of taking them as parameters.
		CompositionLocalProvider(
			LocalNavController provides navController,
			LocalAuthViewModel provides authViewModel,
			W.a provides T.a.current.e(),
		) {
			AppNavHost(navController)
		}
	}

	// Signs in again with the premium credentials saved in preferences, if any.
	@Composable
	private fun loadPremiumLogin(authViewModel: AuthViewModel) {
		val preferences = App.instance().getSharedPreferences("magma", MODE_PRIVATE)
		val email = preferences.getString("premium_email", "")
		val password = preferences.getString("premium_pass", "")
		// A missing key returns the "" default, so login runs only when a non-empty email was
		// saved.
		if (email!!.isNotEmpty() && password != null) {
			authViewModel.login(
				this,
				email,
				password,
			) { user ->
				getSharedPreferences("magma", MODE_PRIVATE).edit {
					putString("premium_email", email)
					putString("premium_user", user)
				}
			}
		}
	}
}
