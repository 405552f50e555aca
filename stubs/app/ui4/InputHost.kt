// Stand-ins under the renamed package "app.ui4": Compose's Android text input service (the view
// an input connection is made for) and the button content scope.
package app.ui4

import android.view.View

class InputHost(val view: View)

/** The content scope of a button (a row). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
