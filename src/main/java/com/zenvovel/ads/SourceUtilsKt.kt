/*
 * Adds countBytes to N_2, returning the Long obtained by passing its source into a
 * ByteCountingSink.
 */
package com.zenvovel.ads

import ab.N_2

fun N_2.countBytes(): Long {
    return source().v(ByteCountingSink())
}
