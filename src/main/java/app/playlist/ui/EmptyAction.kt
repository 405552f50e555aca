package app.playlist.ui

/**
 * Callback that does nothing.
 */
class EmptyAction private constructor() : () -> Unit {

    override fun invoke() {}

    companion object {
        /**
         * A single shared instance exists because the constructor is private.
         */
        val instance = EmptyAction()
    }
}
