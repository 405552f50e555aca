// Stand-in for Firebase Auth's activity of a sign-in with an identity provider in a browser.
package com.google.firebase.auth.internal

import android.app.Activity

open class GenericIdpActivity : Activity()
