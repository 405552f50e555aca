// The app's merged database listener "r0.StateValueListener", missing from the tree, with the kind
// the phone's pairing builds (app/ui6/CodeReporterTask): kind 1 puts the value at
// codes/<code>/device (the name of the TV that shows the code) into the state; nothing when unset.
package r0

import b0.W
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class StateValueListener(@JvmField val state: W<Any?>, @JvmField val kind: Int) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) state.value = snapshot.getValue(String::class.java)
    }

    override fun onCancelled(error: DatabaseError) {}
}
