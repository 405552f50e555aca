// The names the track list gives a link's fields: its title (the link's name) and its icon (the
// language icon).
package app.tracks

import app.model.Link

var Link.title: String
    get() = name
    set(value) {
        name = value
    }

val Link.iconRes: Int get() = languageIcon
