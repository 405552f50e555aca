package app.ui6

/** The home's sections, in the order of its tabs. */
enum class HomeSection { TV, SERIES, MOVIES }
