/*
 * Acts as a one-argument text-action callback that forwards its captured state to
 * AddPlaylistActions.onAction. That state is the view model, two strings, a result callback, an
 * integer flags value and four mutable values. Both variants make the identical call and return
 * the shared unit value.
 */
package app.ui6

import callbacks.Callback1
import forms.AddPlaylistActions
import kotlin.jvm.internal.Lambda
import lang.UnitValue
import app.playlist.LoginViewModel
import runtime.MutableValue
import runtime.ObservedValue
import text.ActionScope

class ReceiverAction(
  @JvmField val viewModel: LoginViewModel,
  @JvmField val value: String,
  @JvmField val extraValue: String,
  @JvmField val onResult: Callback1,
  @JvmField val flags: Int,
  state: MutableValue,
  @JvmField val autofilledSuggestion: MutableValue,
  @JvmField val focusFlag: MutableValue,
  @JvmField val autofillPendingFocus: MutableValue,
  @JvmField val variant: Int
) : Lambda<Any?>(1), Callback1 {
  /**
   * This is held as ObservedValue but cast back to MutableValue before each call, so onAction
   * receives the value given to the constructor.
   */
  @JvmField val state: ObservedValue = state

  override fun invoke(o: Any?): Any? {
    when (this.variant) {
      0 -> {
        // The argument must be an ActionScope or this cast throws. The scope itself is not passed
        // on to onAction.
        val scope = o as ActionScope
        val pendingFocus = this.autofillPendingFocus
        val currentState = this.state as MutableValue
        AddPlaylistActions.onAction(viewModel, value, extraValue, onResult, flags, currentState, autofilledSuggestion, focusFlag, pendingFocus)
        return UnitValue.instance
      }

      else -> {
        val scope = o as ActionScope
        val pendingFocus = this.autofillPendingFocus
        val currentState = this.state as MutableValue
        AddPlaylistActions.onAction(viewModel, value, extraValue, onResult, flags, currentState, autofilledSuggestion, focusFlag, pendingFocus)
        return UnitValue.instance
      }
    }
  }
}
