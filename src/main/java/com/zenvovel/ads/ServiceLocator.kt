/*
 * Holds one ApiService, created by ApiFactory on first access, then reused.
 */
package com.zenvovel.ads

internal object ServiceLocator {

    val service: ApiService by lazy {
        ApiFactory.create<ApiService>()
    }

}
