/*
 * Three Compose screen functions sit beside small standalone helpers. The screens are a media
 * screen with dialogs and a sliding side panel, a playlist row with a menu, and a plan card. The
 * helpers cover maps, WorkManager value conversions, serialized URI sets, path strings, window and
 * tooltip setup, component registration and route strings. Each screen function first packs one
 * change code per argument into an Int, then either calls U() or builds nested layout nodes in a
 * strict open/close order, and finally, when v() returns non-null, stores a value built from its
 * own arguments in that object's d field. The map helpers share expectedToCapacity for sizing and
 * putPairs or putPairsFrom for filling, and they return emptyMap or a singleton map for zero or
 * one entry. deserializeUriSet relies on closeWithSuppressed to close its two streams, and
 * stateToInt and toWorkState number WorkInfo.State in opposite directions.
 */
package app.support3

import A.U0_2
import B.j0_2
import D1.K0
import D1.L0_2
import D1.M0_2
import G.V
import G.Y_2
import I8.J_2
import I8.L_2
import O0.q0_2
import S.O_2
import Wa.b0_2
import Y.A3_2
import Y.X0_2
import Y.k0
import Y.z0_2
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.work.BackoffPolicy
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.playlist.PlaylistViewModel
import b0.Q_2
import b0.W
import b0.c0_2
import app.model.MediaItem
import com.rallerel.model.PlayableMediaItem
import com.rallerel.model.Plan
import com.rallerel.model.Playlist
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.IOException
import java.io.ObjectInputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import app.support3.z_2
import q.t1_2
import q.v1_2
import app.player.ui3.S_2
import app.player.ui3.T
import app.player.ui3.U
import x3.M_2

/**
 * Builds a full-size box that holds the media area, or a message with a retry action when
 * showControls is false, plus a side panel that slides on panelState. Nine pieces of state are
 * each created once and kept in attributes slots: the controls flag, the last interaction time,
 * three dialog flags, a panel flag, the panel open/closed value, a panel offset, and the panel
 * effect objects. value carries caller-supplied change codes in 3-bit fields, one field per
 * argument.
 */
fun AspectRatioScreen(
  item: MediaItem,
  colors: Int,
  aspectRatio: String,
  showControls: Boolean,
  cancel: Boolean,
  e: Boolean,
  visible: ya.c_2,
  modifier: ya.a_2,
  painter: T,
  attributes: b0.p_2,
  value: Int) {
  // Kept in a var because a full pass resets it to false, and the final v() object receives this
  // value rather than the original cancel.
  var cancelValue = cancel
  // Value of a parameter that is always passed the same instance
  val defaultOption = U.e
  attributes.c0(-1501705414)
  // item's field is bits 1 to 3. If the caller already set any of 0xe, those bits are kept.
  // Otherwise the field gets 4 when attributes.g(item) is true and 2 when it is false. For
  // example, value 0 and g false give dirty = 2.
  var dirty = if ((value and 0xe) == 0) (if (attributes.g(item)) 4 else 2) or value else value
  if ((value and 0x70) == 0) {
    dirty = dirty or (if (attributes.e(colors)) 32 else 16)
  }
  if ((value and 0x380) == 0) {
    dirty = dirty or (if (attributes.g(aspectRatio)) 256 else 128)
  }
  // showControls gets 2048 or 1024 the same way. cancel's field (bits 13 to 15) is never probed
  // and is always OR-ed with 0x6000.
  var dirty2 = (if ((value and 0x1c00) == 0) dirty or (if (attributes.h(showControls)) 2048 else 1024) else dirty) or 0x6000
  if ((0x70000 and value) == 0) {
    dirty2 = dirty2 or (if (attributes.h(e)) 131072 else 65536)
  }
  if ((0x380000 and value) == 0) {
    dirty2 = dirty2 or (if (attributes.i(visible)) 1048576 else 524288)
  }
  if ((0x1c00000 and value) == 0) {
    dirty2 = dirty2 or (if (attributes.i(modifier)) 8388608 else 4194304)
  }
  if ((0xe000000 and value) == 0) {
    dirty2 = dirty2 or (if (attributes.i(defaultOption)) 67108864 else 33554432)
  }
  // painter fills the top field at bits 28 to 30 with 536870912 or 268435456. Each field sits 3
  // bits above the previous one, so the ten fields plus bit 0 fill bits 0 to 30.
  val dirty3 = if ((0x70000000 and value) == 0) dirty2 or (if (attributes.i(painter)) 536870912 else 268435456) else dirty2
  // Mask 0x5b6db6db keeps bit 0 and the low and high bit of each of the ten fields, and 306783378
  // is 0x12492492, where every low bit is set and every high bit is clear. The test holds only
  // when bit 0 is clear and every field carries its lower code (2, 16, 128, 1024, and so on).
  // cancel's forced 0x6000 passes, because it sets the field's low bit but not its high bit. When
  // the test holds and attributes.F() is true, U() replaces the whole body.
  if ((dirty3 and 0x5b6db6db) == 306783378 && attributes.F()) {
    attributes.U()
  } else {
    val empty = b0.l_2.a
    val policy = Q_2.f
    // Slot pattern used throughout: read the slot with P(). Only when it still holds the sentinel
    // b0.l_2.a is a fresh value made and stored with k0, so the objects made on the first pass are
    // the ones read afterwards.
    var controlsState = attributes.P()
    if (controlsState == empty) {
      controlsState = b0.d_2.P(false, policy)
      attributes.k0(controlsState)
    }
    val controlsVisible = controlsState as W<Any?>
    var interactionState = attributes.P()
    if (interactionState == empty) {
      // lastInteraction starts at the wall-clock time in milliseconds when the slot is first
      // filled.
      interactionState = b0.d_2.O(System.currentTimeMillis())
      attributes.k0(interactionState)
    }
    val lastInteraction = interactionState as c0_2
    var secondDialogState = attributes.P()
    if (secondDialogState == empty) {
      secondDialogState = b0.d_2.P(false, policy)
      attributes.k0(secondDialogState)
    }
    val secondDialogVisible = secondDialogState as W<Any?>
    var thirdDialogState = attributes.P()
    if (thirdDialogState == empty) {
      thirdDialogState = b0.d_2.P(false, policy)
      attributes.k0(thirdDialogState)
    }
    val thirdDialogVisible = thirdDialogState as W<Any?>
    var firstDialogState = attributes.P()
    if (firstDialogState == empty) {
      firstDialogState = b0.d_2.P(false, policy)
      attributes.k0(firstDialogState)
    }
    val firstDialogVisible = firstDialogState as W<Any?>
    var panelFlagState = attributes.P()
    if (panelFlagState == empty) {
      panelFlagState = b0.d_2.P(false, policy)
      attributes.k0(panelFlagState)
    }
    val panelFlag = panelFlagState as W<Any?>
    var panelValueState = attributes.P()
    // open is held apart from the state so the offset animation below can compare against it. The
    // panel starts as k0.Closed.
    val open = k0.Open
    if (panelValueState == empty) {
      panelValueState = b0.d_2.P(k0.Closed, policy)
      attributes.k0(panelValueState)
    }
    val panelState = panelValueState as W<Any?>
    val context = attributes.l(LocalContext) as Context
    var offsetState = attributes.P()
    if (offsetState == empty) {
      // The offset state starts at -350 and is later rewritten by the onPositioned callback built
      // from density and panelOffset.
      offsetState = b0.d_2.P(i1.e_2(-350f), policy)
      attributes.k0(offsetState)
    }
    val panelOffset = offsetState as W<Any?>
    jb.l_2.a(false, r8.r_2(context, panelState, 0), attributes, 0, 1)
    val initialKey: Boolean = false
    val changedKey: Boolean = false
    // panelEffect is rebuilt when g reports either key or when the slot is empty. The constant
    // initialKey, which is false, goes to b0.d_2.e beside it.
    val panelChanged = attributes.g(panelState) or attributes.g(changedKey)
    var panelEffect = attributes.P()
    if (panelChanged || panelEffect == empty) {
      panelEffect = r8.s_2(false, panelState, null)
      attributes.k0(panelEffect)
    }
    b0.d_2.e(attributes, initialKey, panelEffect as ya.e_2)
    val controlsShown = controlsVisible.value as Boolean
    // Unlike the panel effect, the hide effect is passed controlsShown as its key, so each flip of
    // the controls flag hands b0.d_2.e a different key along with the object rebuilt from
    // controlsVisible and lastInteraction.
    val hideChanged = attributes.g(controlsVisible) or attributes.g(lastInteraction)
    var hideEffect = attributes.P()
    if (hideChanged || hideEffect == empty) {
      hideEffect = r8.t(controlsVisible, lastInteraction, null)
      attributes.k0(hideEffect)
    }
    b0.d_2.e(attributes, controlsShown, hideEffect as ya.e_2)
    val density = attributes.l(q0_2.f) as i1.b_2
    val companion = o0.n_2.b
    val fillMax = androidx.compose.foundation.layout.c_2.c
    val topStart = o0.b_2.a
    val rootPolicy = G.p_2.e(topStart, false)
    val rootHash = attributes.P
    val rootLocals = attributes.n()
    val rootModifier = o0.a_2.d(attributes, fillMax)
    val nodeFactory = N0.j_2.b
    // Checked once and reused for every node below. When attributes.a is not a b0.e_2, b0.d_2.J()
    // runs and an NPE ends the call before any node opens.
    val validApplier = attributes.a is b0.e_2
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    attributes.e0()
    // When attributes.O is true a node is made from nodeFactory; otherwise n0() is called. Every
    // nested box and row in this file repeats this branch.
    if (attributes.O) {
      attributes.m(nodeFactory)
    } else {
      attributes.n0()
    }
    val setMeasurePolicy = N0.j_2.f
    b0.d_2.W(attributes, rootPolicy, setMeasurePolicy)
    val setLocals = N0.j_2.e
    b0.d_2.W(attributes, rootLocals, setLocals)
    val setHash = N0.j_2.g
    // The hash setter runs only when O is true or the stored value differs from rootHash. The
    // policy, locals and modifier setters run through b0.d_2.W on every pass.
    if (attributes.O || attributes.P() != rootHash) {
      s0.i_2.q(rootHash, attributes, rootHash, setHash)
    }
    val setModifier = N0.j_2.d
    b0.d_2.W(attributes, rootModifier, setModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    // The two branches open different b0 keys (-438776228 and -438767853), so the media layout and
    // the message layout never share slots.
    if (showControls) {
      attributes.b0(-438776228)
      val tapChanged = attributes.g(controlsVisible) or attributes.g(panelState)
      var onTap = attributes.P()
      if (tapChanged || onTap == empty) {
        // J_2 gets 4 for the tap action and 5 for the double-tap action, with the same two states
        // in swapped order, and each is rebuilt only when g reports one of them.
        onTap = J_2(4, controlsVisible, panelState)
        attributes.k0(onTap)
      }
      val tapAction = onTap as ya.a_2
      val doubleTapChanged = attributes.g(panelState) or attributes.g(controlsVisible)
      var onDoubleTap = attributes.P()
      if (doubleTapChanged || onDoubleTap == empty) {
        onDoubleTap = J_2(5, panelState, controlsVisible)
        attributes.k0(onDoubleTap)
      }
      // The 47 passed with the two actions sets which optional arguments of
      // androidx.compose.foundation.a_2.f take their defaults. It must stay in step with the nulls
      // passed alongside.
      val clickableModifier = androidx.compose.foundation.a_2.f(fillMax, null, tapAction, onDoubleTap as ya.a_2, 47)
      val positionChanged = attributes.g(density) or attributes.g(panelOffset)
      var onPositioned = attributes.P()
      if (positionChanged || onPositioned == empty) {
        onPositioned = O_2(density, panelOffset, 2)
        attributes.k0(onPositioned)
      }
      val playerModifier = androidx.compose.ui.layout.a_2.d(clickableModifier, onPositioned as ya.c_2)
      val playerPolicy = G.p_2.e(topStart, false)
      val playerHash = attributes.P
      val playerLocals = attributes.n()
      val playerBoxModifier = o0.a_2.d(attributes, playerModifier)
      if (!validApplier) {
        b0.d_2.J()
        throw NullPointerException()
      }
      attributes.e0()
      if (attributes.O) {
        attributes.m(nodeFactory)
      } else {
        attributes.n0()
      }
      b0.d_2.W(attributes, playerPolicy, setMeasurePolicy)
      b0.d_2.W(attributes, playerLocals, setLocals)
      if (attributes.O || attributes.P() != playerHash) {
        s0.i_2.q(playerHash, attributes, playerHash, setHash)
      }
      b0.d_2.W(attributes, playerBoxModifier, setModifier)
      attributes.b0(-751911536)
      // Each dialog sits inside its own b0 key and r(false) pair, and that pair is opened even
      // when the flag is false, so the three blocks keep fixed places in the slot order.
      if (firstDialogVisible.value as Boolean) {
        val dialogChanged = attributes.g(firstDialogVisible)
        var onDismiss = attributes.P()
        if (dialogChanged || onDismiss == empty) {
          // onDismiss is built with I8.f_2 code 22 around firstDialogVisible and is reused until g
          // reports that state changed.
          onDismiss = I8.f_2(22, firstDialogVisible)
          attributes.k0(onDismiss)
        }
        X0_2.a(onDismiss as ya.a_2, j0.b_2.b(-863219276, attributes, r8.u_2(context, firstDialogVisible, 0)), null, null,
            null, r8.m_2.a, r8.m_2.b, null, 0L, 0L, 0L, 0L, 0.0f, null, attributes, 1769520, 0, 16284)
      }
      attributes.r(false)
      attributes.b0(-751910792)
      if (secondDialogVisible.value as Boolean) {
        // The second and third dialogs pass r8.r_2 codes 2 and 4 and L_2 codes 7 and 8 over their
        // own flags, and they use r8.m_2.c and r8.m_2.d where the first dialog uses m_2.a and
        // m_2.b.
        X0_2.a(r8.r_2(context, secondDialogVisible, 2), j0.b_2.b(2030366635, attributes, r8.u_2(context, secondDialogVisible, 1)),
            null, null, null, r8.m_2.c, j0.b_2.b(-1294384122, attributes, L_2(7, secondDialogVisible)), null, 0L, 0L, 0L, 0L,
            0.0f, null, attributes, 1769520, 0, 16284)
      }
      attributes.r(false)
      attributes.b0(-751908470)
      if (thirdDialogVisible.value as Boolean) {
        X0_2.a(r8.r_2(context, thirdDialogVisible, 4), j0.b_2.b(1519354476, attributes, r8.u_2(context, thirdDialogVisible, 2)),
            null, null, null, r8.m_2.d, j0.b_2.b(-1805396281, attributes, L_2(8, thirdDialogVisible)), null, 0L, 0L, 0L, 0L,
            0.0f, null, attributes, 1769520, 0, 16284)
      }
      attributes.r(false)
      val controlsShownNow = controlsVisible.value as Boolean
      val enter = z.x_2.c(null, 3)
      val exit = z.x_2.d(null, 3)
      // The animated content only appears while the controls flag is true. dirty3 goes into r8.w_2
      // with most of the states, so that content sees the same change codes.
      androidx.compose.animation.a_2.d(controlsShownNow, boxScope.a(companion, o0.b_2.h), enter, exit, null,
          j0.b_2.b(-1632777479, attributes, r8.w_2(item, aspectRatio, e, lastInteraction, dirty3, thirdDialogVisible,
              secondDialogVisible, panelState, panelFlag, visible, modifier, firstDialogVisible, controlsVisible)), attributes,
          200064, 16)
      // r(true) closes the media box node and r(false) closes the b0 key -438776228 opened for
      // this branch.
      attributes.r(true)
      attributes.r(false)
    } else {
      attributes.b0(-438767853)
      // The message comes from string resource 2131820901, is placed at o0.b_2.i with 16f around
      // it, and uses I8.f_2 code 25 over panelState as its action.
      val message = I5.k.l0(2131820901, attributes)
      val messageModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(companion, o0.b_2.i), 16f)
      val retryChanged = attributes.g(panelState)
      var onRetry = attributes.P()
      if (retryChanged || onRetry == empty) {
        onRetry = I8.f_2(25, panelState)
        attributes.k0(onRetry)
      }
      i8.g_2.b(message, messageModifier, null, onRetry as ya.a_2, attributes, 0)
      attributes.r(false)
    }
    // The panel box fills the height and sits at centerEnd of the root box, whichever branch ran
    // above.
    val fillHeight = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
    val centerEnd = o0.b_2.c
    val panelModifier = boxScope.a(fillHeight, centerEnd)
    val panelPolicy = G.p_2.e(topStart, false)
    val panelHash = attributes.P
    val panelLocals = attributes.n()
    val panelBoxModifier = o0.a_2.d(attributes, panelModifier)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    attributes.e0()
    if (attributes.O) {
      attributes.m(nodeFactory)
    } else {
      attributes.n0()
    }
    b0.d_2.W(attributes, panelPolicy, setMeasurePolicy)
    b0.d_2.W(attributes, panelLocals, setLocals)
    if (attributes.O || attributes.P() != panelHash) {
      s0.i_2.q(panelHash, attributes, panelHash, setHash)
    }
    b0.d_2.W(attributes, panelBoxModifier, setModifier)
    // The offset moves toward 0 when panelState equals open and toward 250 otherwise, using the
    // spec from A.e_2.s(500, 0, null, 6).
    val offset = A.i_2.a(if (panelState.value as k0 == open) 0f else 250f, A.e_2.s(500, 0, null, 6), "", null, attributes, 432,
        8)
    attributes.b0(-438767181)
    // Only a PlayableMediaItem gets the side panel. Its width is 250f, the same as the closed
    // offset, so when closed it is pushed right by exactly its own width.
    if (item is PlayableMediaItem) {
      val sideModifier = androidx.compose.foundation.layout.c_2.q(boxScope.a(androidx.compose.foundation.layout.a_2.i(companion,
          (offset.value as i1.e_2).a, 0f), centerEnd), 250f)
      val playable = item
      val selectChanged = attributes.g(panelState) or attributes.g(painter) or attributes.g(panelFlag)
      var onSelect = attributes.P()
      if (selectChanged || onSelect == empty) {
        onSelect = D.j_2(painter, panelState, panelFlag, 29)
        attributes.k0(onSelect)
      }
      // colors' field sits at bits 4 to 6 (0x70), and shifting left by 6 moves it to 0x1c00. For
      // example, code 32 becomes 0x800, which is then OR-ed with 0x200 for the callee.
      app.cast.ui2.L_2.a(sideModifier, null, playable, colors, onSelect as ya.c_2, attributes, 0x200 or ((dirty3 shl 6) and 0x1c00))
    }
    N0.x_2.x(attributes, false, true, true)
    // Reached only after a full pass, so a bypassed pass hands cancel through unchanged.
    cancelValue = false
  }
  // v() can return null. In that case nothing is stored, and the last value in scope.d stays in
  // place.
  val scope = attributes.v()
  if (scope != null) {
    scope.d = h8.h_2(item, colors, aspectRatio, showControls, cancelValue, e, visible, modifier, painter, value)
  }
}

/**
 * Draws one playlist row: a gradient playlist icon, name and URL text, a check mark when the
 * playlist is default, and a more-options icon that opens a dropdown whose content receives
 * onEdit. Clicking the row calls K8.j_2 over viewModel and playlist, and the second action given
 * with it is K8.o_2 over the nav controller and playlist.
 */
internal fun PlaylistItem(
  modifier: o0.q_2,
  playlist: Playlist,
  viewModel: PlaylistViewModel,
  onEdit: ya.a_2,
  composer: b0.p_2,
  changed: Int) {
  composer.c0(274073329)
  // modifier's field is fixed at 6 without probing, and the other three fields get 32/16, 256/128
  // and 2048/1024 from g or i.
  var dirty = changed or 6
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (composer.g(playlist)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if (composer.g(viewModel)) 256 else 128)
  }
  val dirtyFlags = if ((changed and 0x1c00) == 0) dirty or (if (composer.i(onEdit)) 2048 else 1024) else dirty
  // Replaced by the bare companion inside the body, so after a full pass the v() object receives
  // companion instead of the caller's modifier.
  var resultModifier = modifier
  // 0x16db keeps bit 0 and the low and high bit of four fields, and 1170 is 0x492, where each low
  // bit is set. modifier's forced 6 passes, so U() is used only when playlist, viewModel and
  // onEdit all got their lower codes and F() is true.
  if ((dirtyFlags and 0x16db) == 1170 && composer.F()) {
    composer.U()
  } else {
    val companion = o0.n_2.b
    var menuState = composer.P()
    val empty = b0.l_2.a
    if (menuState == empty) {
      menuState = b0.d_2.P(false, Q_2.f)
      composer.k0(menuState)
    }
    val menuExpanded = menuState as W<Any?>
    val navController = composer.l(U7.w_2.a) as x3.A_2
    // A single tint value, from theme colour o and 0.5f, is shared by the check icon and the more
    // icon.
    val iconTint = v0.u_2.b(X0_2.k(composer).o, 0.5f)
    val clickableModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(companion, X0_2.k(composer).p,
        v0.L_2.a), null, K8.j_2(viewModel, playlist, 2), K8.o_2(navController, playlist, 1), 47)
    val spacing = 8f
    // Horizontal padding is spacing (8) and vertical padding is 12, applied outside the click
    // area.
    val rowModifier = androidx.compose.foundation.layout.a_2.l(clickableModifier, spacing, 12f)
    val centerVertically = o0.b_2.k
    val start = G.i_2.a
    val rowPolicy = V.a(start, centerVertically, composer, 48)
    val rowHash = composer.P
    val rowLocals = composer.n()
    val rowNodeModifier = o0.a_2.d(composer, rowModifier)
    val nodeFactory = N0.j_2.b
    val validApplier = composer.a is b0.e_2
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    val setMeasurePolicy = N0.j_2.f
    b0.d_2.W(composer, rowPolicy, setMeasurePolicy)
    val setLocals = N0.j_2.e
    b0.d_2.W(composer, rowLocals, setLocals)
    val setHash = N0.j_2.g
    if (composer.O || composer.P() != rowHash) {
      s0.i_2.q(rowHash, composer, rowHash, setHash)
    }
    val setModifier = N0.j_2.d
    b0.d_2.W(composer, rowNodeModifier, setModifier)
    val innerPolicy = V.a(start, centerVertically, composer, 48)
    val innerHash = composer.P
    val innerLocals = composer.n()
    val innerModifier = o0.a_2.d(composer, companion)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, innerPolicy, setMeasurePolicy)
    b0.d_2.W(composer, innerLocals, setLocals)
    if (composer.O || composer.P() != innerHash) {
      s0.i_2.q(innerHash, composer, innerHash, setHash)
    }
    b0.d_2.W(composer, innerModifier, setModifier)
    val rowScope = Y_2.a
    // The icon is built once and cached in the static F0.c_2.b, so later rows reuse it. In a 24 by
    // 24 viewport it draws bars of 11 by 2 at y 6 and 10, a bar of 7 by 2 at y 14, and a triangle
    // from (16,13) down 8 and back to (22,17).
    var playlistIcon = F0.c_2.b
    if (playlistIcon == null) {
      val builder = B0.e_2("AutoMirrored.Filled.PlaylistPlay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
      val black = v0.u_2.b
      val fill1 = v0.T(black)
      val close = B0.j_2.c
      val path1 = arrayListOf(B0.n_2(3.0f, 10.0f), B0.t(11.0f), B0.z_2(2.0f), B0.t(-11.0f), close)
      B0.e_2.a(builder, path1, 0, fill1)
      val fill2 = v0.T(black)
      val path2 = arrayListOf(B0.n_2(3.0f, 6.0f), B0.t(11.0f), B0.z_2(2.0f), B0.t(-11.0f), close)
      B0.e_2.a(builder, path2, 0, fill2)
      val fill3 = v0.T(black)
      val path3 = arrayListOf(B0.n_2(3.0f, 14.0f), B0.t(7.0f), B0.z_2(2.0f), B0.t(-7.0f), close)
      B0.e_2.a(builder, path3, 0, fill3)
      val fill4 = v0.T(black)
      val path4 = arrayListOf(B0.n_2(16.0f, 13.0f), B0.u_2(0.0f, 8.0f), B0.u_2(6.0f, -4.0f), close)
      B0.e_2.a(builder, path4, 0, fill4)
      playlistIcon = builder.b()
      F0.c_2.b = playlistIcon
    }
    val transparent = v0.u_2.e
    val primary = X0_2.k(composer).a
    val primaryColor = v0.u_2(primary)
    val secondary = X0_2.k(composer).j
    val gradientColors = listOf(primaryColor, v0.u_2(secondary))
    val gradientStart = i8.e_2.h(0.0f, 0.0f)
    // The gradient runs from the origin to the infinite corner, which stretches it across whatever
    // size the icon box takes.
    val gradientEnd = i8.e_2.h(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    // The icon sits on the gradient clipped by N.f_2.a(20f), with spacing padding inside that
    // background, and is tinted with transparent.
    z0_2.a(playlistIcon, null,
        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(companion,
            v0.E_2(gradientColors, null, gradientStart, gradientEnd, 0), N.f_2.a(20f), 4), spacing), transparent, composer, 3120, 0)
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(companion, spacing))
    val columnPolicy = G.t.a(G.i_2.c, o0.b_2.m, composer, 0)
    val columnHash = composer.P
    val columnLocals = composer.n()
    val columnModifier = o0.a_2.d(composer, companion)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, columnPolicy, setMeasurePolicy)
    b0.d_2.W(composer, columnLocals, setLocals)
    if (composer.O || composer.P() != columnHash) {
      s0.i_2.q(columnHash, composer, columnHash, setHash)
    }
    b0.d_2.W(composer, columnModifier, setModifier)
    // The name uses theme colour a and text style j. The URL below it uses colour f and style o.
    A3_2.b(playlist.name, null, X0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, X0_2.l(composer).j, composer, 0, 0, 65530)
    A3_2.b(playlist.url, null, X0_2.k(composer).f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, X0_2.l(composer).o, composer, 0, 0, 65530)
    // r(true) closes the text column. The inner row stays open until the action box is finished.
    composer.r(true)
    G.c_2.a(composer, A1.d_2.C(rowScope, companion, 1.0f))
    val actionsPolicy = G.p_2.e(o0.b_2.a, false)
    val actionsHash = composer.P
    val actionsLocals = composer.n()
    val actionsModifier = o0.a_2.d(composer, companion)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, actionsPolicy, setMeasurePolicy)
    b0.d_2.W(composer, actionsLocals, setLocals)
    if (composer.O || composer.P() != actionsHash) {
      s0.i_2.q(actionsHash, composer, actionsHash, setHash)
    }
    b0.d_2.W(composer, actionsModifier, setModifier)
    val iconsPolicy = V.a(start, o0.b_2.j, composer, 0)
    val iconsHash = composer.P
    val iconsLocals = composer.n()
    val iconsModifier = o0.a_2.d(composer, companion)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, iconsPolicy, setMeasurePolicy)
    b0.d_2.W(composer, iconsLocals, setLocals)
    if (composer.O || composer.P() != iconsHash) {
      s0.i_2.q(iconsHash, composer, iconsHash, setHash)
    }
    b0.d_2.W(composer, iconsModifier, setModifier)
    composer.b0(-1809774237)
    resultModifier = companion
    // Only default playlists show the check mark, followed by a 4f spacer. The b0 key -1809774237
    // and r(false) bracket this block either way.
    if (playlist.isDefault) {
      var checkIcon = v5.b_2.f
      if (checkIcon == null) {
        val builder = B0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = v0.T(v0.u_2.b)
        val path = arrayListOf(B0.n_2(9.0f, 16.17f), B0.m_2(4.83f, 12.0f), B0.u_2(-1.42f, 1.41f), B0.m_2(9.0f, 19.0f),
            B0.m_2(21.0f, 7.0f), B0.u_2(-1.41f, -1.41f), B0.j_2.c)
        B0.e_2.a(builder, path, 0, fill)
        checkIcon = builder.b()
        v5.b_2.f = checkIcon
      }
      z0_2.a(checkIcon, null, null, iconTint, composer, 48, 4)
      G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(resultModifier, 4f))
    }
    composer.r(false)
    // Cached in I5.k.d after the first build. The three subpaths draw circles of radius 2 centred
    // at x 12 and y 6, 12 and 18; for example, the first starts at (12,8), the bottom of the
    // circle around (12,6).
    var moreIcon = I5.k.d
    if (moreIcon == null) {
      val builder = B0.e_2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      val fill = v0.T(v0.u_2.b)
      val pathBuilder = U0_2(1)
      pathBuilder.A(12.0f, 8.0f)
      pathBuilder.q(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
      pathBuilder.C(-0.9f, -2.0f, -2.0f, -2.0f)
      pathBuilder.C(-2.0f, 0.9f, -2.0f, 2.0f)
      pathBuilder.C(0.9f, 2.0f, 2.0f, 2.0f)
      pathBuilder.o()
      pathBuilder.A(12.0f, 10.0f)
      pathBuilder.q(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
      pathBuilder.C(0.9f, 2.0f, 2.0f, 2.0f)
      pathBuilder.C(2.0f, -0.9f, 2.0f, -2.0f)
      pathBuilder.C(-0.9f, -2.0f, -2.0f, -2.0f)
      pathBuilder.o()
      pathBuilder.A(12.0f, 16.0f)
      pathBuilder.q(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
      pathBuilder.C(0.9f, 2.0f, 2.0f, 2.0f)
      pathBuilder.C(2.0f, -0.9f, 2.0f, -2.0f)
      pathBuilder.C(-0.9f, -2.0f, -2.0f, -2.0f)
      pathBuilder.o()
      B0.e_2.a(builder, pathBuilder.b, 0, fill)
      moreIcon = builder.b()
      I5.k.d = moreIcon
    }
    val openChanged = composer.g(menuExpanded)
    var onOpenMenu = composer.P()
    if (openChanged || onOpenMenu == empty) {
      // S_2 code 5 is used for opening the menu and code 6 for dismissing it, both over
      // menuExpanded, and each is rebuilt only when g reports that state changed.
      onOpenMenu = S_2(5, menuExpanded)
      composer.k0(onOpenMenu)
    }
    z0_2.a(moreIcon, null, androidx.compose.foundation.a_2.e(resultModifier, false, null, onOpenMenu as ya.a_2, 7), iconTint,
        composer, 48, 0)
    composer.r(true)
    val expanded = menuExpanded.value as Boolean
    val closeChanged = composer.g(menuExpanded)
    var onDismissMenu = composer.P()
    if (closeChanged || onDismissMenu == empty) {
      onDismissMenu = S_2(6, menuExpanded)
      composer.k0(onDismissMenu)
    }
    // The dropdown's expanded argument is read from menuExpanded on each pass. Its content gets
    // dirtyFlags so it sees the same change codes as this row.
    Y.o_2.a(expanded, onDismissMenu as ya.a_2, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
        j0.b_2.b(116897758, composer, M8.g_2(onEdit, menuExpanded, dirtyFlags, viewModel, playlist)), composer, 0, 48)
    N0.x_2.x(composer, true, true, true)
  }
  val scope = composer.v()
  if (scope != null) {
    scope.d = C.q_2(resultModifier, playlist, viewModel, onEdit, changed, 8)
  }
}

/**
 * Shows a plan card: a title, a line of text, and a row of two rounded boxes, one with the device
 * count and one with the plan date formatted as day-month-year.
 */
fun PlanItem(
  plan: Plan,
  composer: b0.p_2,
  changed: Int
) {
  composer.c0(1090636086)
  // Only plan is probed: its field gets 4 or 2 unless changed already sets 0xe. Masking with 0xb
  // and requiring 2 means bit 0 and bit 3 are clear and bit 1 is set, so the field must hold 2,
  // meaning g(plan) was false or the caller passed 2.
  if ((((if ((changed and 0xe) == 0) (if (composer.g(plan)) 4 else 2) or changed else changed)) and 0xb) == 2 && composer.F()) {
    composer.U()
  } else {
    val companion = o0.n_2.b
    // The card fills the width and is clipped by N.f_2.a(10f) before the background, so the
    // background follows that shape.
    val clipped = i8.e_2.k(androidx.compose.foundation.layout.c_2.d(companion, 1.0f), N.f_2.a(10f))
    val background = X0_2.k(composer).p
    val rectangle = v0.L_2.a
    val cardModifier = androidx.compose.foundation.a_2.b(clipped, background, rectangle)
    val large = 24f
    val medium = 16f
    // Padding is medium (16) on one axis and large (24) on the other, and it sits inside the
    // background.
    val paddedModifier = androidx.compose.foundation.layout.a_2.l(cardModifier, medium, large)
    val boxPolicy = G.p_2.e(o0.b_2.a, false)
    val boxHash = composer.P
    val boxLocals = composer.n()
    val boxModifier = o0.a_2.d(composer, paddedModifier)
    val nodeFactory = N0.j_2.b
    val validApplier = composer.a is b0.e_2
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    val setMeasurePolicy = N0.j_2.f
    b0.d_2.W(composer, boxPolicy, setMeasurePolicy)
    val setLocals = N0.j_2.e
    b0.d_2.W(composer, boxLocals, setLocals)
    val setHash = N0.j_2.g
    if (composer.O || composer.P() != boxHash) {
      s0.i_2.q(boxHash, composer, boxHash, setHash)
    }
    val setModifier = N0.j_2.d
    b0.d_2.W(composer, boxModifier, setModifier)
    val top = G.i_2.c
    val columnPolicy = G.t.a(top, o0.b_2.m, composer, 0)
    val columnHash = composer.P
    val columnLocals = composer.n()
    val columnModifier = o0.a_2.d(composer, companion)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, columnPolicy, setMeasurePolicy)
    b0.d_2.W(composer, columnLocals, setLocals)
    if (composer.O || composer.P() != columnHash) {
      s0.i_2.q(columnHash, composer, columnHash, setHash)
    }
    b0.d_2.W(composer, columnModifier, setModifier)
    A3_2.b(I5.k.l0(2131820574, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        X0_2.l(composer).g, composer, 0, 0, 65534)
    val small = 4f
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(companion, small))
    X0_2.c(null, 0.0f, 0L, composer, 0, 7)
    // The second text comes from e.j_2.q with string 2131820928 and 12f, and is drawn with all
    // styling left to defaults.
    A3_2.b(e.j_2.q(companion, 12f, composer, 2131820928, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, null, composer, 0, 0, 131070)
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(companion, large))
    val rowFill = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
    // The row uses arrangement G.i_2.e across the full width and holds the two boxes with a medium
    // spacer between them.
    val rowPolicy = V.a(G.i_2.e, o0.b_2.j, composer, 6)
    val rowHash = composer.P
    val rowLocals = composer.n()
    val rowModifier = o0.a_2.d(composer, rowFill)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, rowPolicy, setMeasurePolicy)
    b0.d_2.W(composer, rowLocals, setLocals)
    if (composer.O || composer.P() != rowHash) {
      s0.i_2.q(rowHash, composer, rowHash, setHash)
    }
    b0.d_2.W(composer, rowModifier, setModifier)
    val devicesBoxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(i8.e_2.k(companion,
        N.f_2.a(10f)), X0_2.k(composer).f, rectangle), medium)
    val centerHorizontally = o0.b_2.n
    val devicesPolicy = G.t.a(top, centerHorizontally, composer, 48)
    val devicesHash = composer.P
    val devicesLocals = composer.n()
    val devicesModifier = o0.a_2.d(composer, devicesBoxModifier)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, devicesPolicy, setMeasurePolicy)
    b0.d_2.W(composer, devicesLocals, setLocals)
    if (composer.O || composer.P() != devicesHash) {
      s0.i_2.q(devicesHash, composer, devicesHash, setHash)
    }
    b0.d_2.W(composer, devicesModifier, setModifier)
    val devicesLabel = I5.k.l0(2131820676, composer)
    val labelStyle = X0_2.l(composer).m
    A3_2.b(devicesLabel, null, X0_2.k(composer).g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
        composer, 0, 0, 65530)
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(companion, small))
    // The count is shown through toString, without locale formatting.
    val devices = plan.devices.toString()
    val devicesStyle = X0_2.l(composer).c
    A3_2.b(devices, null, X0_2.k(composer).g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, devicesStyle,
        composer, 0, 0, 65530)
    composer.r(true)
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(companion, medium))
    val dateBoxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(i8.e_2.k(companion,
        N.f_2.a(10f)), X0_2.k(composer).f, rectangle), medium)
    val datePolicy = G.t.a(top, centerHorizontally, composer, 48)
    val dateHash = composer.P
    val dateLocals = composer.n()
    val dateModifier = o0.a_2.d(composer, dateBoxModifier)
    if (!validApplier) {
      b0.d_2.J()
      throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
      composer.m(nodeFactory)
    } else {
      composer.n0()
    }
    b0.d_2.W(composer, datePolicy, setMeasurePolicy)
    b0.d_2.W(composer, dateLocals, setLocals)
    if (composer.O || composer.P() != dateHash) {
      s0.i_2.q(dateHash, composer, dateHash, setHash)
    }
    b0.d_2.W(composer, dateModifier, setModifier)
    val dateLabel = I5.k.l0(2131820984, composer)
    val dateLabelStyle = X0_2.l(composer).i
    A3_2.b(dateLabel, null, X0_2.k(composer).g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateLabelStyle,
        composer, 0, 0, 65530)
    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(companion, small))
    // For example, a stored date of 0 becomes Date(0) and prints as 01-01-70 in UTC. The pattern
    // applies the device's default time zone, so the shown day can differ by zone.
    val date = plan.date
    // The plan date is stored in seconds
    val formattedDate = SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Date(date * 1000))
    val dateStyle = X0_2.l(composer).c
    A3_2.b(formattedDate, null, X0_2.k(composer).g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle,
        composer, 0, 0, 65530)
    // The four closes undo, in order, the date column, the row, the outer column and the outer
    // box. Removing one would leave a node open.
    composer.r(true)
    composer.r(true)
    composer.r(true)
    composer.r(true)
  }
  val scope = composer.v()
  if (scope != null) {
    // Only plan and changed are passed on. The third argument, 1, is a fixed selector.
    scope.d = L8.n_2(plan, changed, 1)
  }
}

/**
 * Pairs go in array order, so a key that appears twice keeps the value from its later pair.
 */
fun putPairs(
  hashMap: HashMap<Any?, Any?>,
  pairs: Array<out Pair<Any?, Any?>>
): Unit {
  for ((key, value) in pairs) {
    hashMap.put(key, value)
  }
}

/**
 * context must be an Activity, or the cast throws ClassCastException. I() runs on K0 with 1 from
 * SDK 30, M0_2 for SDK 26 to 29, L0_2 for SDK 23 to 25, and K0 with 0 below SDK 23.
 */
fun enableEdgeToEdge(
  context: Context
): Unit {
  val activity: Activity = context as Activity
  val window = activity.window
  val view: View = window.decorView
  val keyboardController = j7.c_2(view)
  val sdk = Build.VERSION.SDK_INT
  (if (sdk >= 30) K0(window, keyboardController, 1)
      else if (sdk >= 26) M0_2(window, keyboardController, 0)
      else if (sdk >= 23) L0_2(window, keyboardController, 0)
      else K0(window, keyboardController, 0)).I()
}

fun setViewTooltip(
  view: View,
  text: CharSequence?
): Unit {
  // From SDK 26 the work goes entirely to t1_2.a. Older SDKs use the v1_2 objects held in v1_2.k
  // and v1_2.l.
  if (Build.VERSION.SDK_INT >= 26) {
    t1_2.a(view, text)
  } else {
    val pending = v1_2.k
    // If the pending object belongs to this view, v1_2.b(null) clears it first, so setting or
    // removing the text does not leave the old pending object behind.
    if (pending != null && pending.a === view) {
      v1_2.b(null)
    }
    // Null or empty text removes the active object if it belongs to this view and detaches the
    // long-click and hover listeners. Any other text constructs a fresh v1_2 for the view.
    if (TextUtils.isEmpty(text)) {
      val active = v1_2.l
      if (active != null && active.a === view) {
        active.a()
      }
      view.setOnLongClickListener(null)
      view.isLongClickable = false
      view.setOnHoverListener(null)
    } else {
      v1_2(view, text)
    }
  }
}

/**
 * Sizes 0 and 1 give emptyMap and a singleton map. For larger sizes a LinkedHashMap copy keeps the
 * original entry order.
 */
fun Map<Any?, Any?>.simplifyMap(
): Map<Any?, Any?> {
  val size = this.size
  return if (size != 0) (if (size != 1) this.toLinkedMap() else this.toSingletonMap()) else emptyMap()
}

fun Map<Any?, Any?>.toLinkedMap(): LinkedHashMap<Any?, Any?> {
  return LinkedHashMap(this)
}

/**
 * Reads only the first entry and throws NoSuchElementException on an empty map. simplifyMap calls
 * it only when size is 1.
 */
fun Map<Any?, Any?>.toSingletonMap(): Map<Any?, Any?> {
  val entry = this.entries.iterator().next()
  return Collections.singletonMap(entry.key, entry.value)
}

fun mapOfPair(
  pair: Pair<Any?, Any?>
): Map<Any?, Any?> {
  // The result is an immutable single-entry map.
  return Collections.singletonMap(pair.first, pair.second)
}

fun mapOfPairs(
  vararg pairs: Pair<Any?, Any?>
): Map<Any?, Any?> {
  // With no pairs the shared emptyMap comes back instead of a new map. Three pairs size the map at
  // expectedToCapacity(3) = 5.
  if (pairs.size > 0) {
    val map = LinkedHashMap<Any?, Any?>(expectedToCapacity(pairs.size))
    putPairs(map, pairs)
    return map
  }
  return emptyMap()
}

fun linkedMapOfPairs(
  vararg pairs: Pair<Any?, Any?>
): LinkedHashMap<Any?, Any?> {
  // Unlike mapOfPairs, this always returns a new mutable map. Zero pairs give capacity 1.
  val map = LinkedHashMap<Any?, Any?>(expectedToCapacity(pairs.size))
  putPairs(map, pairs)
  return map
}

fun Map<Any?, Any?>.plusMap(
  map: Map<Any?, Any?>
): LinkedHashMap<Any?, Any?> {
  // Entries of map are put after this map's entries, so for a shared key the argument's value
  // wins.
  val result = LinkedHashMap<Any?, Any?>(this)
  result.putAll(map)
  return result
}

/**
 * Expects an Int count followed by that many pairs, each a UTF string parsed as a Uri and then a
 * boolean. Each pair becomes androidx.work.d_2(boolean, uri). Duplicate entries collapse in the
 * set.
 */
fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<androidx.work.d_2> {
  val set = LinkedHashSet<androidx.work.d_2>()
  // Empty input returns an empty set before any stream is opened.
  if (bytes.isEmpty()) {
    return set
  }
  val byteArrayInputStream = ByteArrayInputStream(bytes)
  var streamError: Throwable? = null
  try {
    try {
      val objectInputStream = ObjectInputStream(byteArrayInputStream)
      var inputError: Throwable? = null
      try {
        // A negative count skips the loop. A count larger than the data runs into an IOException
        // partway through the loop.
        val readInt: Int = objectInputStream.readInt()
        for (i in 0 until readInt) {
          val uri: Uri = Uri.parse(objectInputStream.readUTF())
          val readBoolean: Boolean = objectInputStream.readBoolean()
          set.add(androidx.work.d_2(readBoolean, uri))
        }
      } catch (t: Throwable) {
        inputError = t
        throw t
      } finally {
        closeWithSuppressed(objectInputStream, inputError)
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
  } catch (t: Throwable) {
    streamError = t
    throw t
  } finally {
    closeWithSuppressed(byteArrayInputStream, streamError)
  }
  return set
}

fun listToMap(
  list: List<Pair<Any?, Any?>>
): Map<Any?, Any?> {
  // Zero elements give emptyMap and one gives a singleton map. Larger lists fill a LinkedHashMap
  // sized by expectedToCapacity, where later duplicates overwrite earlier values.
  if (list is Collection<*>) {
    val size: Int = list.size
    if (0 == size) {
      return emptyMap()
    }
    if (1 == size) {
      return mapOfPair(list.get(0))
    }
    val hashMap = LinkedHashMap<Any?, Any?>(expectedToCapacity(list.size))
    putPairsFrom(list, hashMap)
    return hashMap
  }
  val hashMap = LinkedHashMap<Any?, Any?>()
  putPairsFrom(list, hashMap)
  val size = hashMap.size
  if (0 == size) {
    return emptyMap()
  }
  if (1 == size) {
    return hashMap.toSingletonMap()
  }
  return hashMap
}

fun plusPair(
  map: Map<Any?, Any?>,
  pair: Pair<Any?, Any?>
): Map<Any?, Any?> {
  // An empty map gives a singleton of the pair. Otherwise a copy gets the pair added, replacing
  // any existing value for that key.
  if (map.isEmpty()) {
    return mapOfPair(pair)
  }
  val hashMap = LinkedHashMap<Any?, Any?>(map)
  hashMap.put(pair.first, pair.second)
  return hashMap
}

/**
 * Empty segments are dropped, so "/a//b/" gives [a, b] and "/" gives an empty list.
 */
fun splitPath(
  path: String
): ArrayList<String> {
  val list = ArrayList<String>()
  val split = path.split("/")
  for (next in split) {
    if (!next.isEmpty()) {
      list.add(next)
    }
  }
  return list
}

/**
 * With no earlier error, a failure in close propagates. With an earlier error, the close failure
 * is handed to i1.t.h together with th and is not thrown, so th stays the error in flight.
 */
fun closeWithSuppressed(
  closeable: Closeable?,
  th: Throwable?
): Unit {
  if (closeable != null) {
    if (th == null) {
      closeable.close()
    } else {
      try {
        closeable.close()
      } catch (closeError: Throwable) {
        i1.t.h(th, closeError)
      }
    }
  }
}

/**
 * Returns the enum's ordinal for ordinals 0 to 5, which matches toWorkState for ENQUEUED through
 * CANCELLED. The stored numbers depend on the enum's declaration order.
 */
fun stateToInt(
  state: WorkInfo.State
): Int {
  val ordinal: Int = state.ordinal
  if (0 == ordinal) {
    return 0
  }
  if (1 == ordinal) {
    return 1
  }
  if (2 == ordinal) {
    return 2
  }
  if (3 == ordinal) {
    return 3
  }
  if (4 == ordinal) {
    return 4
  }
  if (5 == ordinal) {
    return 5
  }
  throw NoWhenBranchMatchedException()
}

/**
 * Both builders target j7.a_2's class and set b to 1. This one stores the fixed libraryVersion
 * from the two strings in g.
 */
fun createStringComponent(
  libraryName: String,
  version: String
): V5.c_2 {
  val libraryVersion = j7.a_2(libraryName, version)
  val builder = V5.c_2.b(j7.a_2::class.java)
  builder.b = 1
  builder.g = V5.a_2(libraryVersion)
  return builder.b()
}

fun createContextComponent(
  libraryName: String,
  versionExtractor: A.C_2
): V5.c_2 {
  val builder = V5.c_2.b(j7.a_2::class.java)
  builder.b = 1
  // Unlike the string variant, this adds a V5.k.d entry for Context and stores in g a C3.a_2 (code
  // 17) over libraryName and versionExtractor instead of a fixed value.
  builder.a(V5.k.d(Context::class.java))
  builder.g = C3.a_2(17, libraryName, versionExtractor)
  return builder.b()
}

fun serializerHashCode(
  serializer: Sa.a_2
): Int {
  // Starts from the hash of descriptor.a() and folds in f(i) for each of e() elements as hash * 31
  // + next. For example, a start hash of 7 and element hashes 1 and 2 give (7*31+1)*31+2 = 6760.
  // Overflow wraps silently.
  var hashCode = serializer.descriptor.a().hashCode()
  val elementsCount = serializer.descriptor.e()
  for (i in 0 until elementsCount) {
    hashCode = hashCode * 31 + serializer.descriptor.f(i).hashCode()
  }
  return hashCode
}

fun castComponent(
  wrapper: Class<*>,
  obj: Any
): Any? {
  // Unwraps recursively through A9.b_2.a() until an A9.a_2 is found. wrapper.cast throws
  // ClassCastException if that holder is not of the wrapper type.
  if (obj is A9.a_2) {
    return wrapper.cast(obj)
  }
  if (obj !is A9.b_2) {
    throw IllegalStateException("Given component holder " + obj.javaClass + " does not implement " + A9.a_2::class.java +
        " or " + A9.b_2::class.java)
  }
  return castComponent(wrapper, obj.a())
}

fun putPairsFrom(
  list: List<Pair<Any?, Any?>>,
  hashMap: LinkedHashMap<Any?, Any?>
): Unit {
  // Same fill rule as putPairs, but over a List, with later duplicates overwriting earlier values.
  for ((key, value) in list) {
    hashMap.put(key, value)
  }
}

fun routeToString(
  route: Any,
  argumentsTypes: LinkedHashMap<String, M_2<*>>
): String {
  val routeClass = route::class
  // A null serializer goes through b0_2.h and then ends in an NPE, so every route class must have
  // a serializer there.
  val serializer = a.a_2.O(routeClass)
  if (serializer == null) {
    b0_2.h(routeClass)
    throw NullPointerException()
  }
  val arguments = z3.a_2(serializer, argumentsTypes).p0(route)
  val builder = l4.l_2()
  // c and d start empty and b starts from descriptor.a(), so a route with zero elements returns
  // just that value.
  builder.c = ""
  builder.d = ""
  builder.a = serializer
  builder.b = serializer.descriptor.a()
  val appendArgument = j0_2(13, arguments, builder)
  val elementsCount: Int = serializer.descriptor.e()
  for (i in 0 until elementsCount) {
    val str: String = serializer.descriptor.f(i)
    // Every element name must have an entry in argumentsTypes. The first one missing throws
    // IllegalStateException naming it, and any later elements are not reached.
    val type = argumentsTypes.get(str)
    if (type == null) {
      val message = s0.i_2.k(']', "Cannot locate NavType for argument [", str)
      throw IllegalStateException(message.toString())
    }
    appendArgument.invoke(i, str, type)
  }
  // The result is b, c and d joined in that order after appendArgument has run for each element
  // index.
  return (builder.b as String) + (builder.c as String) + (builder.d as String)
}

fun KClass<*>.getJavaClass(): Class<*> {
  return (this as ClassBasedDeclarationContainer).jClass
}

/**
 * Non-primitive classes come back unchanged. Primitive ones map to their boxed types, so int gives
 * java.lang.Integer and void gives Void.
 */
fun KClass<*>.getJavaObjectType(): Class<*> {
  val type = (this as ClassBasedDeclarationContainer).jClass
  if (!type.isPrimitive) {
    return type
  }
  return when (type.name) {
    "double" -> Double::class.javaObjectType
    "int" -> Int::class.javaObjectType
    "byte" -> Byte::class.javaObjectType
    "char" -> Char::class.javaObjectType
    "long" -> Long::class.javaObjectType
    "void" -> Void::class.java
    "boolean" -> Boolean::class.javaObjectType
    "float" -> Float::class.javaObjectType
    "short" -> Short::class.javaObjectType
    else -> type
  }
}

fun getOrMissingKey(
  key: Any?,
  map: Map<Any?, Any?>
): Any? {
  // A z_2 map answers with its own e() without a lookup, so key is ignored for it.
  if (map is z_2) {
    return map.e()
  }
  val value = map.get(key)
  // containsKey is checked only when get returns null, which separates a key stored with a null
  // value (returned as null) from an absent key (thrown).
  if (value == null && !map.containsKey(key)) {
    throw NoSuchElementException("Key " + key + " is missing in the map.")
  }
  return value
}

fun hardAssert(
  z: Boolean,
  str: String,
  vararg args: Any?
): Unit {
  // The message is formatted only on failure, so args cost nothing when z holds. A bad format
  // string fails only in that case.
  if (!z) {
    throw AssertionError("hardAssert failed: " + String.format(str, *args))
  }
}

fun toBackoffPolicy(
  i: Int
): BackoffPolicy {
  // 0 maps to EXPONENTIAL and 1 to LINEAR. Any other value throws.
  if (0 == i) {
    return BackoffPolicy.EXPONENTIAL
  }
  if (1 == i) {
    return BackoffPolicy.LINEAR
  }
  throw IllegalArgumentException(A1.d_2.p(i, "Could not convert ", " to BackoffPolicy"))
}

fun toNetworkType(
  i: Int
): Int {
  // Inputs 0 to 4 map to 1 to 5. Input 5 maps to 6 only on SDK 30 and above, and throws on older
  // SDKs like any unknown value.
  if (0 == i) {
    return 1
  }
  if (1 == i) {
    return 2
  }
  if (2 == i) {
    return 3
  }
  if (3 == i) {
    return 4
  }
  if (4 == i) {
    return 5
  }
  if (Build.VERSION.SDK_INT < 30 || i != 5) {
    throw IllegalArgumentException(A1.d_2.p(i, "Could not convert ", " to NetworkType"))
  }
  return 6
}

fun toOutOfQuotaPolicy(
  i: Int
): OutOfQuotaPolicy {
  // 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST. Anything else throws.
  if (0 == i) {
    return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
  }
  if (1 == i) {
    return OutOfQuotaPolicy.DROP_WORK_REQUEST
  }
  throw IllegalArgumentException(A1.d_2.p(i, "Could not convert ", " to OutOfQuotaPolicy"))
}

fun toWorkState(
  i: Int
): WorkInfo.State {
  // The inverse of stateToInt: 0 to 5 map to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and
  // CANCELLED. Any other value throws IllegalArgumentException.
  if (0 == i) {
    return WorkInfo.State.ENQUEUED
  }
  if (1 == i) {
    return WorkInfo.State.RUNNING
  }
  if (2 == i) {
    return WorkInfo.State.SUCCEEDED
  }
  if (3 == i) {
    return WorkInfo.State.FAILED
  }
  if (4 == i) {
    return WorkInfo.State.BLOCKED
  }
  if (5 == i) {
    return WorkInfo.State.CANCELLED
  }
  throw IllegalArgumentException(A1.d_2.p(i, "Could not convert ", " to State"))
}

fun expectedToCapacity(
  i: Int
): Int {
  // Negative input is returned unchanged. 0, 1 and 2 give 1, 2 and 3. From 3 it is i / 0.75 + 1
  // truncated, so 3 gives 5 and 12 gives 17. From 2^30 up it caps at Integer.MAX_VALUE.
  return if (i >= 0) {
    if (i < 3) {
      i + 1
    } else if (i < 1073741824) {
      (i.toFloat() / 0.75f + 1.0f).toInt()
    } else {
      Integer.MAX_VALUE
    }
  } else {
    i
  }
}

fun joinPath(
  list: List<String>
): String {
  // An empty list gives "/". Otherwise segments are joined without a leading slash, so ["a","b"]
  // gives "a/b" and joinPath(splitPath("/a/b")) gives "a/b".
  if (list.isEmpty()) {
    return "/"
  }
  val sb = StringBuilder()
  var first = true
  for (next in list) {
    if (!first) {
      sb.append("/")
    }
    sb.append(next)
    first = false
  }
  return sb.toString()
}
