/*
 * Handles focus changes for a URL field, and both variants run identical code. Gaining focus sets
 * focusFlag to true. The handler asks the view model to set the captured url only when three
 * conditions hold: the field has no focus, the url in the observed AddPlaylistState is empty, and
 * the flag is already true.
 */
package app.ui6

import callbacks.Callback1
import focus.FocusInfo
import kotlin.jvm.internal.Lambda
import lang.UnitValue
import app.playlist.AddPlaylistState
import app.playlist.LoginViewModel
import runtime.MutableValue
import runtime.ObservedValue

class FocusLossHandler(
  @JvmField val viewModel: LoginViewModel,
  @JvmField val url: String,
  @JvmField val focusFlag: MutableValue,
  m3uField: MutableValue,
  @JvmField val variant: Int
) : Lambda<Any?>(1), Callback1 {
  /**
   * This holds the value passed to the constructor and is only read here. It is cast to
   * AddPlaylistState on every call, so any other type throws.
   */
  @JvmField val m3uField: ObservedValue = m3uField

  override fun invoke(o: Any?): Any? {
    when (this.variant) {
      0 -> {
        val focusState = o as FocusInfo
        val focused = focusState.hasFocus()
        val flag = focusFlag
        if (focused) {
          // The flag is set but never cleared in this class, so once focus has been gained, every
          // later focus loss with an empty url calls setUrl again.
          flag.setValue(true)
        }
        // restore the url when the field loses focus while still empty
        if (!focusState.hasFocus() && (m3uField.getValue() as AddPlaylistState).url.length == 0 && flag.getValue() as Boolean) {
          viewModel.setUrl(url)
        }
        return UnitValue.instance
      }

      else -> {
        val focusState = o as FocusInfo
        val focused = focusState.hasFocus()
        val flag = focusFlag
        if (focused) {
          flag.setValue(true)
        }
        if (!focusState.hasFocus() && (m3uField.getValue() as AddPlaylistState).url.length == 0 && flag.getValue() as Boolean) {
          viewModel.setUrl(url)
        }
        return UnitValue.instance
      }
    }
  }
}
