package app.ui6

import android.view.inputmethod.BaseInputConnection
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.ui4.InputHost

/**
 *   kind 0 — a string state initialised with [value]
 *   kind 1 — a plain input connection on the view held by [value]
 */
class CreateInputConnection(private val value: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * Kind 0 builds a new state on each call, so the caller must remember it to keep its value
     * across recompositions.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(value as String?, structuralEqualityPolicy())
        else -> BaseInputConnection((value as InputHost).view, false)
    }
}
