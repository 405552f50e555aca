// The compiled singleton lambdas that ui3's spec holders (EnterExitSpecs, ExpandSpecs,
// SizeOffsetSpecs, TransitionSpecs) wrap into composable lambdas, missing from the tree under
// these names. Nothing in the tree calls those holders and the bodies are lost: each entry is a
// composable lambda (composer, changed flags) that composes nothing.
package app.player.ui3

import androidx.compose.runtime.Composer

enum class ButtonContents : Function2<Composer, Int, Unit> {
    OutlinedButtonLabel,
    OutlinedButtonAltLabel,
    CircleIcon,
    ButtonIconVariant,
    PlainButtonLabel;

    override fun invoke(composer: Composer, changed: Int) {}
}

enum class StringResourceContent : Function2<Composer, Int, Unit> {
    INSTANCE_TITLE,
    INSTANCE_ACTION,
    INSTANCE_HINT,
    INSTANCE_LABEL,
    INSTANCE_SUBTITLE,
    INSTANCE_ERROR;

    override fun invoke(composer: Composer, changed: Int) {}
}
