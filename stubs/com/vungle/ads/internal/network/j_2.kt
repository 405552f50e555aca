// Stand-in for the Vungle SDK's network response under an obfuscated name: its HTTP code and body.
package com.vungle.ads.internal.network

class j_2(@JvmField val code: Int, @JvmField val body: Any?)
