// Holder under the name "j.TrackComposablesKt" that the compiled code calls for the default
// Firebase Realtime Database (FirebaseDatabase.getInstance()); it hands on to the stand-in.
@file:JvmName("TrackComposablesKt")

package j

fun getDatabase(): l6.d_2 = l6.d_2.instance()
