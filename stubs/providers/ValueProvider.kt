// A value provider the merged class app.dispatch2.MediaHelper implements (renamed package
// "providers"); MediaHelper provides through its other roles, so it has no members of its own.
package providers

interface ValueProvider
