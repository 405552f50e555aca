package app.gridcontent

import app.model.BadgeSpec

/** A category's name under the name the compiled navigation actions read. */
val BadgeSpec.title: String get() = name
