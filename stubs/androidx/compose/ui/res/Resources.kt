// Stand-in for Compose UI's resource readers: strings come from the Android resources of the
// context the composition was given (LocalContext); a painter resource is a painter that knows its
// resource (nothing is decoded or drawn).
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = stringResource(id, currentComposer)

fun stringResource(id: Int, vararg formatArgs: Any?): String = stringResource(id, formatArgs, currentComposer)

fun painterResource(id: Int): Painter = painterResource(id, currentComposer)

// The compiled forms: the composer is passed.

fun stringResource(id: Int, composer: Composer): String = context(composer).resources.getString(id)

fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
    context(composer).resources.getString(id, *formatArgs)

fun painterResource(id: Int, composer: Composer): Painter = ResourcePainter(id, resourceName(context(composer), id))

private fun context(composer: Composer): Context = composer.consume(LocalContext)

private fun resourceName(context: Context, id: Int): String? =
    try {
        context.resources.getResourceEntryName(id)
    } catch (e: android.content.res.Resources.NotFoundException) {
        null
    }
