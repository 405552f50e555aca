package app.events

/** An event a screen sends to its listeners. */
interface UiEvent
