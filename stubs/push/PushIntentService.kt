// Stand-in for Firebase Messaging's EnhancedIntentService under the renamed "push" name: a service
// that handles each intent it is given.
package push

import android.content.Intent

abstract class PushIntentService {
    abstract fun handleIntent(intent: Intent)
}
