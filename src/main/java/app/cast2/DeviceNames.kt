// The getters the cast slots call on a device under their compiled names: getName() its name,
// getId2() its second line (the address or description shown under the name).
package app.cast2

import app.cast.UpnpDevice

fun UpnpDevice.getName(): String? = name

fun UpnpDevice.getId2(): String? = address
