/*
 * Carries the parameters of one ad request, each field tagged with a b_2 name, on top of
 * BaseRequest. Constructor values are fixed, while the four size fields stay null until
 * setDimensions fills them from a Dimensions and a Context.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.device.Dimensions
import u7.b_2

internal class AdRequest(
    @b_2("adUnitId")
    private val adUnitId: String,
    @b_2("agent")
    private val agent: String?,
    @b_2("bidTokens")
    private val bidTokens: Map<String, String?>?,
    @b_2("childDirected")
    private val childDirected: Boolean,
    @b_2("maxContentRating")
    private val maxContentRating: AdContentRating?,
    @b_2("test")
    private val test: Boolean?,
    @b_2("type")
    private val type: AdType
) : BaseRequest() {

    @b_2("adHeight")
    private var adHeight: Int? = null

    @b_2("adHeightDp")
    private var adHeightDp: Int? = null

    @b_2("adWidth")
    private var adWidth: Int? = null

    @b_2("adWidthDp")
    private var adWidthDp: Int? = null

    /**
     * Passing null dimensions resets all four size fields to null rather than keeping earlier
     * values.
     */
    fun setDimensions(context: Context, dimensions: Dimensions?) {
        adHeight = dimensions?.height
        adHeightDp = dimensions?.heightDp(context)

        adWidth = dimensions?.width
        adWidthDp = dimensions?.widthDp(context)
    }

}
