/*
 * Provides sixteen two-argument composable bodies from one class, and each instance's fixed
 * variant selects a branch in the shared invoke. Every branch casts its arguments to a UiComposer
 * and an integer change mask. It skips to the group end when the mask shows no change and the
 * composer is skipping. Otherwise it emits one of three things: a text from a string resource, a
 * column layout node holding a text, an icon and a text, or a vector icon. Variants 10, 13, 14 and
 * the else branch build their vector image on first use and keep it in a static field that later
 * calls reuse. The companion creates one instance per variant, reachable under two sets of names.
 */
package app.ui6

import appicons.IconSource
import callbacks.Callback2
import graphics.ColorValues
import graphics.SolidBrush
import icons.SharedIcons
import kotlin.jvm.internal.Lambda
import lang.UnitValue
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.RowColumnPolicy
import material.IconComposables
import material.TextComposables
import movies.LocalMoviesIcon
import node.KeyHashSetter
import node.NodeConstructor
import node.NodeSetters
import pathdata.PathCommands
import resources.MovieIcon
import resources.StringResources
import runtime.ComposeOps
import runtime.LocalValuesMap
import runtime.UiApplier
import runtime.UiComposer
import state.KeyHashSupport
import tv.LiveTvIcon
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import ui.UiModifier
import vectors.VectorFillDefaults
import vectors.VectorImage
import vectors.VectorImageBuilder

class ComposableSlots(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Callback2 {

  /**
   * Both arguments are cast without checks. o must be a UiComposer and o1 a Number holding the
   * change mask, or a ClassCastException is thrown. Every branch returns the shared UnitValue
   * instance, so the result carries no data.
   */
  override fun invoke(o: Any?, o1: Any?): Any? {
    // This is read once before the switch, but only the column branches (variants 1 and 6) use it,
    // as the modifier they materialize for their layout node.
    val baseModifier = Modifiers.base
    val unit = UnitValue.instance
    // Values 0 to 14 each have their own branch. Every other value, including the 15 given to
    // localMoviesIcon in the companion, reaches the else branch.
    when (this.variant) {
      0 -> {
        val composer = o as UiComposer
        // skip when the group is unchanged
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          // Worked example of the skip test used by every branch: a mask of 6 gives 6 and 0xb = 2,
          // so the group is skipped while the composer reports skipping. A mask of 3 gives 3, so
          // the body runs again.
          composer.skipToGroupEnd()
        } else {
          // The string is loaded through the composer by resource id. Every other text argument is
          // null, zero or false, with the final 131070 passed as shown.
          TextComposables.text(StringResources.load(2131820909, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      1 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The measure policy, compound key hash, local map and materialized modifier are
          // gathered before startReusableNode, so they are ready to be written into the node right
          // after it is created or reused.
          val measurePolicy: RowColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, composer, 0)
          val keyHash: Int = composer.compoundKeyHash
          val localMap: LocalValuesMap = composer.currentLocalMap()
          val modifier: UiModifier = ModifierMaterializer.materialize(composer, baseModifier)
          val nodeFactory: NodeConstructor = NodeSetters.factory
          // a layout node can only be emitted into the UI applier
          if (composer.applier !is UiApplier) {
            ComposeOps.invalidApplier()
            // If invalidApplier returns, this throw still stops the branch, so no node is started
            // under an applier of another type.
            throw NullPointerException()
          }
          // startReusableNode opens a node group that composer.end(true) below must close.
          // Everything emitted in between becomes the column's children.
          composer.startReusableNode()
          // When inserting, a fresh node is built from the factory. On recomposition the existing
          // node is reused, and only the values set below are applied to it.
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          // Each setNodeValue call pairs a value with the setter that writes it into the current
          // node. Here the policy, the local map, the key hash and the modifier are all written
          // before any child is emitted.
          ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          ComposeOps.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
          val keyHashSetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
          // The key hash is written on insertion, or when it differs from the remembered value.
          // For example, a remembered 17 and a current 17 skip the update, while a current 42
          // triggers it.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashSupport.update(keyHash, composer, keyHash, keyHashSetter)
          }
          ComposeOps.setNodeValue(composer, modifier, NodeSetters.setModifier)
          // The children are a text, the shared column icon and a second text, emitted in this
          // order. The column's top arrangement and start alignment therefore stack them top to
          // bottom.
          TextComposables.text(StringResources.load(2131820753, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
          IconComposables.icon(SharedIcons.columnIcon(), null, null, 0L, composer, 48, 12)
          TextComposables.text(StringResources.load(2131820754, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
          // The true argument closes the node group opened by startReusableNode. Without it the
          // composer's groups would be left unbalanced.
          composer.end(true)
        }
        return unit
      }

      2 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(StringResources.load(2131820912, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      3 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // This branch differs from variant 0 in its trailing arguments: it passes 2, false, 1
          // and 3120, 120830 where variant 0 passes 0, false, 0 and 0, 131070. Variant 4 passes
          // the same values with another string.
          TextComposables.text(StringResources.load(2131820913, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
            0, null, null, composer, 0, 3120, 120830)
        }
        return unit
      }

      4 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(StringResources.load(2131820910, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
            0, null, null, composer, 0, 3120, 120830)
        }
        return unit
      }

      5 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Emits the same text as variant 0, with the same resource id and arguments.
          TextComposables.text(StringResources.load(2131820909, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      6 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Builds the same column node as variant 1, in the same order: the policy, local map,
          // key hash and modifier are set on the node, then a text, the icon and a text are
          // emitted, and the node is closed.
          val measurePolicy: RowColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, composer, 0)
          val keyHash: Int = composer.compoundKeyHash
          val localMap: LocalValuesMap = composer.currentLocalMap()
          val modifier: UiModifier = ModifierMaterializer.materialize(composer, baseModifier)
          val nodeFactory: NodeConstructor = NodeSetters.factory
          // a layout node can only be emitted into the UI applier
          if (composer.applier !is UiApplier) {
            ComposeOps.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          ComposeOps.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          ComposeOps.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
          val keyHashSetter: KeyHashSetter = NodeSetters.setCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashSupport.update(keyHash, composer, keyHash, keyHashSetter)
          }
          ComposeOps.setNodeValue(composer, modifier, NodeSetters.setModifier)
          TextComposables.text(StringResources.load(2131820753, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
          IconComposables.icon(SharedIcons.columnIcon(), null, null, 0L, composer, 48, 12)
          TextComposables.text(StringResources.load(2131820754, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
          composer.end(true)
        }
        return unit
      }

      7 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Emits the same text as variant 2, with the same resource id and arguments.
          TextComposables.text(StringResources.load(2131820912, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      8 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(StringResources.load(2131820914, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      9 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(StringResources.load(2131820915, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      10 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // A null here means no call has built the image yet. A non-null value is used as is.
          var icon: VectorImage? = SharedIcons.createIcon
          // build the icon once and cache it
          if (icon == null) {
            val builder = VectorImageBuilder("Outlined.Create", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorFillDefaults.fillType
            val brush = SolidBrush(ColorValues.black)
            // The path holds three closed subpaths, each starting with moveTo and ending with
            // close, with coordinates between 0 and 24. All three are filled with one black
            // SolidBrush.
            val path = PathCommands(1)
            path.moveTo(3.0f, 17.25f)
            path.verticalLineTo(21.0f)
            path.horizontalLineToRelative(3.75f)
            path.lineTo(17.81f, 9.94f)
            path.lineToRelative(-3.75f, -3.75f)
            path.lineTo(3.0f, 17.25f)
            path.close()
            path.moveTo(5.92f, 19.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(-0.92f)
            path.lineToRelative(9.06f, -9.06f)
            path.lineToRelative(0.92f, 0.92f)
            path.lineTo(5.92f, 19.0f)
            path.close()
            path.moveTo(20.71f, 5.63f)
            path.lineToRelative(-2.34f, -2.34f)
            path.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
            path.reflectiveCurveToRelative(-0.51f, 0.1f, -0.7f, 0.29f)
            path.lineToRelative(-1.83f, 1.83f)
            path.lineToRelative(3.75f, 3.75f)
            path.lineToRelative(1.83f, -1.83f)
            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.close()
            // addPath receives the path's whole node list, so the three subpaths form one filled
            // path. build then produces the image that is stored in SharedIcons.createIcon.
            VectorImageBuilder.addPath(builder, path.nodes, 0, brush)
            icon = builder.build()
            SharedIcons.createIcon = icon
          }
          // Draws either the cached image or the one just built. Once the field is set, later
          // calls skip the whole build block.
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
        }
        return unit
      }

      11 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(StringResources.load(2131820919, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070)
        }
        return unit
      }

      12 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The image comes from IconSource.icon() on every call, and nothing is cached in this
          // branch.
          IconComposables.icon(IconSource.icon(), null, null, 0L, composer, 48, 12)
        }
        return unit
      }

      13 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Uses the same build-once pattern as variant 10, with the image kept in
          // LiveTvIcon.cached. The path has three closed subpaths.
          var icon: VectorImage? = LiveTvIcon.cached
          if (icon == null) {
            val builder = VectorImageBuilder("Filled.LiveTv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorFillDefaults.fillType
            val brush = SolidBrush(ColorValues.black)
            val path = PathCommands(1)
            path.moveTo(21.0f, 6.0f)
            // Relative commands start from the current point. After moveTo(21, 6),
            // horizontalLineToRelative(-7.59) ends at (13.41, 6).
            path.horizontalLineToRelative(-7.59f)
            path.lineToRelative(3.29f, -3.29f)
            path.lineTo(16.0f, 2.0f)
            path.lineToRelative(-4.0f, 4.0f)
            path.lineToRelative(-4.0f, -4.0f)
            path.lineToRelative(-0.71f, 0.71f)
            path.lineTo(10.59f, 6.0f)
            path.lineTo(3.0f, 6.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(18.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(23.0f, 8.0f)
            path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(21.0f, 20.0f)
            path.lineTo(3.0f, 20.0f)
            path.lineTo(3.0f, 8.0f)
            path.horizontalLineToRelative(18.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(9.0f, 10.0f)
            path.verticalLineToRelative(8.0f)
            path.lineToRelative(7.0f, -4.0f)
            path.close()
            VectorImageBuilder.addPath(builder, path.nodes, 0, brush)
            icon = builder.build()
            LiveTvIcon.cached = icon
          }
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
        }
        return unit
      }

      14 -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Uses the same build-once pattern, with the image kept in MovieIcon.cached. The outline
          // is a single closed subpath.
          var icon: VectorImage? = MovieIcon.cached
          if (icon == null) {
            val builder = VectorImageBuilder("Filled.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorFillDefaults.fillType
            val brush = SolidBrush(ColorValues.black)
            val path = PathCommands(1)
            path.moveTo(18.0f, 4.0f)
            // Worked trace: starting at (18, 4), lineToRelative(2, 4) reaches (20, 8), and the
            // following horizontalLineToRelative(-3) reaches (17, 8).
            path.lineToRelative(2.0f, 4.0f)
            path.horizontalLineToRelative(-3.0f)
            path.lineToRelative(-2.0f, -4.0f)
            path.horizontalLineToRelative(-2.0f)
            path.lineToRelative(2.0f, 4.0f)
            path.horizontalLineToRelative(-3.0f)
            path.lineToRelative(-2.0f, -4.0f)
            path.horizontalLineTo(8.0f)
            path.lineToRelative(2.0f, 4.0f)
            path.horizontalLineTo(7.0f)
            path.lineTo(5.0f, 4.0f)
            path.horizontalLineTo(4.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.lineTo(2.0f, 18.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(4.0f)
            path.horizontalLineToRelative(-4.0f)
            path.close()
            VectorImageBuilder.addPath(builder, path.nodes, 0, brush)
            icon = builder.build()
            MovieIcon.cached = icon
          }
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
        }
        return unit
      }

      else -> {
        val composer = o as UiComposer
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Uses the same build-once pattern, with the image kept in LocalMoviesIcon.cached. The
          // path has seven closed subpaths: one outer outline and six 2-by-2 squares.
          var icon: VectorImage? = LocalMoviesIcon.cached
          if (icon == null) {
            val builder = VectorImageBuilder("Filled.LocalMovies", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorFillDefaults.fillType
            val brush = SolidBrush(ColorValues.black)
            val path = PathCommands(1)
            path.moveTo(18.0f, 3.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.lineTo(16.0f, 3.0f)
            path.lineTo(8.0f, 3.0f)
            path.verticalLineToRelative(2.0f)
            path.lineTo(6.0f, 5.0f)
            path.lineTo(6.0f, 3.0f)
            path.lineTo(4.0f, 3.0f)
            path.verticalLineToRelative(18.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(8.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineTo(20.0f, 3.0f)
            path.horizontalLineToRelative(-2.0f)
            path.close()
            // Each square starts at its corner and returns to it. For example, (8, 17) goes to (6,
            // 17), then (6, 15), then (8, 15), then back to (8, 17).
            path.moveTo(8.0f, 17.0f)
            path.lineTo(6.0f, 17.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(8.0f, 13.0f)
            path.lineTo(6.0f, 13.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(8.0f, 9.0f)
            path.lineTo(6.0f, 9.0f)
            path.lineTo(6.0f, 7.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(18.0f, 17.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(18.0f, 13.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(18.0f, 9.0f)
            path.horizontalLineToRelative(-2.0f)
            path.lineTo(16.0f, 7.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            // All seven subpaths go into a single addPath call with the same brush, so they are
            // filled together as one path.
            VectorImageBuilder.addPath(builder, path.nodes, 0, brush)
            icon = builder.build()
            LocalMoviesIcon.cached = icon
          }
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
        }
        return unit
      }
    }
  }

  companion object {
    /**
     * Each instance has arity 2 and a fixed variant, so every field here shares the one invoke
     * above and differs only in the branch it takes.
     */
    @JvmField val labelText = ComposableSlots(2, 0)
    @JvmField val labelColumn = ComposableSlots(2, 1)
    @JvmField val secondLabelText = ComposableSlots(2, 2)
    @JvmField val ellipsizedText = ComposableSlots(2, 3)
    @JvmField val secondEllipsizedText = ComposableSlots(2, 4)
    @JvmField val repeatedLabelText = ComposableSlots(2, 5)
    @JvmField val repeatedLabelColumn = ComposableSlots(2, 6)
    @JvmField val repeatedSecondLabelText = ComposableSlots(2, 7)
    @JvmField val thirdLabelText = ComposableSlots(2, 8)
    @JvmField val fourthLabelText = ComposableSlots(2, 9)
    @JvmField val createIcon = ComposableSlots(2, 10)
    @JvmField val fifthLabelText = ComposableSlots(2, 11)
    @JvmField val sourceIcon = ComposableSlots(2, 12)
    @JvmField val liveTvIcon = ComposableSlots(2, 13)
    @JvmField val movieIcon = ComposableSlots(2, 14)
    @JvmField val localMoviesIcon = ComposableSlots(2, 15)
    // The same slots under the names the Java token holders (ColorTokens, ShapeTokens, TypographyTokens) read.
    @JvmField val variant0 = labelText
    @JvmField val variant1 = labelColumn
    @JvmField val variant2 = secondLabelText
    @JvmField val variant3 = ellipsizedText
    @JvmField val variant4 = secondEllipsizedText
    @JvmField val variant5 = repeatedLabelText
    @JvmField val variant6 = repeatedLabelColumn
    @JvmField val variant7 = repeatedSecondLabelText
    @JvmField val variant8 = thirdLabelText
    @JvmField val variant9 = fourthLabelText
    @JvmField val variant10 = createIcon
    @JvmField val variant11 = fifthLabelText
    @JvmField val variant12 = sourceIcon
    @JvmField val variant13 = liveTvIcon
    @JvmField val variant14 = movieIcon
    @JvmField val variant15 = localMoviesIcon
  }
}
