// The callback ActionRunner runs once the add-playlist form is reset (missing from the tree).
package app.tvsearch

interface LoginDoneCallback : () -> Unit
