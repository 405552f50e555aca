// The TCF decoder's parse exception (missing from the tree, written from BitReader's call): a read past
// the end of the consent string's bytes.
package com.zenvovel.iabtcf.exceptions

class ByteParseException(message: String) : RuntimeException(message)
