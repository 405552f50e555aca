// Stand-in for Compose's Android text input service under the renamed package "app.ui4": the view
// an input connection is made for.
package app.ui4

import android.view.View

class InputHost(val view: View)
