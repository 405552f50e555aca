// Stand-in for Firebase Database's exception, as PlayerController's merged database-config code
// throws it. (The Firebase stand-ins' branch has this file with the whole database; theirs wins.)
package com.google.firebase.database

class DatabaseException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
