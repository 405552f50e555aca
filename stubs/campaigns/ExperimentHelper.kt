// Stand-in for Firebase In-App Messaging's A/B testing helper under the renamed "campaigns" name:
// it holds the A/B testing client.
package campaigns

import com.google.firebase.abt.FirebaseABTesting

class ExperimentHelper(@JvmField val abTesting: FirebaseABTesting)
