// The bundled ad SDK's loader of ads served through Google (missing from the first commit, written
// from AppOpenAdLoader and AdManagerBannerAd). The first commit's loaders answer under two names
// and shapes: load() with a LoadResult (AdManagerBannerAd) and loadAd() with a Result
// (AppOpenAdLoader); each is the other's default, so a loader overrides one and answers both.
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.AdError as GoogleAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

internal abstract class AdLoader<T>(
    val context: Context,
    val format: String,
    val adUnitId: String,
    val adRequest: AdManagerAdRequest
) {
    sealed class LoadResult<out T> {
        class Loaded<T>(val value: T) : LoadResult<T>()

        class Failed(val error: LoadAdError) : LoadResult<Nothing>()
    }

    open suspend fun load(): LoadResult<T> = when (val result = loadAd()) {
        is Result.Success -> LoadResult.Loaded(result.value)
        is Result.Failure -> LoadResult.Failed(result.error as? LoadAdError ?: LoadAdError(result.error.code, result.error.message, result.error.domain))
    }

    open suspend fun loadAd(): Result<T> = when (val result = load()) {
        is LoadResult.Loaded -> Result.Success(result.value)
        is LoadResult.Failed -> Result.Failure(result.error)
    }
}

/** An ad loaded, or the error of a load that failed. */
internal sealed class Result<out T> {
    class Success<T>(val value: T) : Result<T>()

    class Failure(val error: GoogleAdError) : Result<Nothing>()
}
