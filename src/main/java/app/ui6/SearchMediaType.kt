package app.ui6

/** What the phone search looks through. */
enum class SearchMediaType { TV, MOVIES, SERIES }
