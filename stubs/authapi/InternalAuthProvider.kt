// Stand-in for Firebase Auth's InternalAuthProvider under the renamed "authapi" name (FirebaseAuth
// is the provider; no member is called through this type).
package authapi

interface InternalAuthProvider
