// Holder under the name "app.cast.ui2.TrackComposablesKt" that the compiled code calls for the
// default Firebase Realtime Database (FirebaseDatabase.getInstance()); it hands on to the stand-in.
@file:JvmName("TrackComposablesKt")

package app.cast.ui2

fun getDatabaseInstance(): l6.d_2 = l6.d_2.instance()
