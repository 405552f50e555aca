/*
 * Runs one context-bound UI action chosen by variant: opening support, website or contact links,
 * starting the main activity on the settings route, entering picture-in-picture, or changing
 * orientation. Every branch except the fallback returns Unit; the fallback returns whatever
 * ContextHelper.execute gives.
 */
package app.ui.screens

import activity.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.rallerel.MainActivity
import core.UnitValue
import flows.ValueFlow
import functions.Action
import kotlin.jvm.internal.Lambda
import misc.ContextHelper
import model.NavRoute as Screen
import pip.PipHelper
import support.SupportLinks
import utils.ContextUtils

class ContextActionLambda(
    @JvmField val context: Context,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Action {

    override fun invoke(): Any {
        val a1 = UnitValue.INSTANCE
        var e: Context = context
        when (variant) {
            0 -> {
                val a2: ValueFlow = SupportLinks.websiteUrl
                // The URL is taken from the flow's current value when the action runs, and the
                // nullable cast lets a null value through.
                SupportLinks.openWebsite(e, SupportLinks.websiteUrl.value as String?)
                return a1
            }
            1 -> {
                val a2: ValueFlow = SupportLinks.websiteUrl
                SupportLinks.openContact(e, SupportLinks.contactUrl.value as String?)
                return a1
            }
            // Variant 2 and every variant from 7 to 15 share the support action.
            2, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                val a2: ValueFlow = SupportLinks.websiteUrl
                SupportLinks.openSupport(e)
                return a1
            }
            3 -> {
                val activity = e as Activity
                return a1
            }
            4 -> {
                val launcher = MainActivity.launcher
                val s = Screen.Settings.route()
                // The Settings route string is attached under the screen extra of an explicit
                // intent for MainActivity.
                val intent = Intent(e, MainActivity::class.java)
                intent.putExtra("screen", s)
                e.startActivity(intent)
                return a1
            }
            5 -> {
                // Walks the wrapper chain until the hosting activity is found.
                while (e is ContextWrapper) {
                    // Each wrapper layer is tested before it is unwrapped, so a BaseActivity
                    // anywhere in the chain is found. If the chain reaches a non-wrapper context
                    // first, the loop ends and the exception below is thrown.
                    if (e is BaseActivity) {
                        PipHelper.enterPip(e as BaseActivity, PipHelper.paramsBuilder().build())
                        return a1
                    }
                    e = (e as ContextWrapper).baseContext
                }
                throw IllegalStateException("Picture in picture should be called in the context of an Activity")
            }
            6 -> {
                val activity = ContextUtils.findActivity(e)
                // Orientation 0 is the platform's landscape constant. When no activity is found,
                // the safe call leaves the orientation unchanged.
                activity?.requestedOrientation = 0
                return a1
            }
            else -> {
                return ContextHelper.execute(e)
            }
        }
    }
}
