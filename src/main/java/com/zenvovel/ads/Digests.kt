/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest algorithm, returning raw bytes or hex
 * text.
 */
package com.zenvovel.ads

import java.security.MessageDigest

/**
 * Creates a new MessageDigest on each call; an unknown algorithm name throws.
 */
internal fun String.digestBytes(algorithm: String) : ByteArray {
    val digest = MessageDigest.getInstance(algorithm)
    return digest.digest(toByteArray(Charsets.UTF_8))
}

internal fun String.digestHex(algorithm: String) : String {
    return HexEncoder.encode(digestBytes(algorithm))
}
