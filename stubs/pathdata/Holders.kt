// Holder for Compose UI's path builder under the renamed package "pathdata"; the compiled code
// makes it with a kind number of the class it was merged into.
package pathdata

import androidx.compose.ui.graphics.vector.PathBuilder

class PathCommands(kind: Int) : PathBuilder()
