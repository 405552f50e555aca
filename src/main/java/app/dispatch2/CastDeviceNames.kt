// The getter MediaHelper calls on a cast device under its compiled name: getId() is its id.
package app.dispatch2

import app.cast.UpnpDevice

fun UpnpDevice.getId(): String = id
