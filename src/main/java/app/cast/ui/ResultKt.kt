/*
 * Builds the item detail and grid screens with Jetpack Compose and adds helpers for permission
 * checks, vector path strings and results. DetailScreen gets an ItemDetailViewModel, shows a
 * loading box until its movie is present, then hands the movie to PlayerContent. PlayerContent
 * picks one of four layouts by device and orientation and shows PlayerSheetContent while a shared
 * boolean state, flipped by the layouts' play callbacks, is true. ItemGrid places an ad tile after
 * every fixed number of media items. parsePathData turns a path string into command nodes with
 * float arguments, which pathDataEquals and copyPathData compare and copy.
 */
package app.cast.ui

import app.ads.AdNetwork
import app.buttons.ButtonTextContent
import app.cast.CastManager
import app.common.RestartLambda
import app.detail.ScreenRestartLambda
import app.grid.AdGridItem
import app.grid.GridContent
import app.grid.GridItemsEffect
import app.grid.GridRestartLambda
import app.grid.GridSelectionEffect
import app.model.Category
import app.model.MediaItem
import app.model.Movie
import app.model.TmdbMovie
import ui.LocalNavController
import app.nav.NavControllerAction
import app.pager.PagerContent
import app.pager.PagerLambdas
import app.pager.PagerRestartLambda
import app.phone.PhoneLandscapeDetail
import app.player.PlayerSheetContent
import app.playlist.CategoryViewModel
import app.playlist.ItemDetailViewModel
import app.screens.DetailRestartLambda
import app.search.SearchBarLambdas
import app.search.SearchFieldContent
import app.state.BooleanStateAction
import app.util.isLandscape
import app.util.isPortrait
import app.util.isTablet
import app.window.WindowEffect
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import G.i0_2
import O0.q0_2
import Y.C1_2
import Y.O_2
import Y.X0_2
import Y.o2_2
import Y.t1_2
import Y.z0_2
import b0.Q_2
import b0.W
import b0.l_2
import b0.p_2
import java.util.Arrays
import java.util.Objects
import la.z_2
import app.support3.s_2
import o0.n_2
import v0.L_2
import v0.u_2
import x3.A_2

/**
 * Draws the detail screen for one movie: a box holding the chosen layout, a back button over it,
 * and PlayerSheetContent when showSheet is true. The chosen layout gets a play callback built from
 * showSheet, with a different first argument in each branch.
 */
fun PlayerContent(
    movie: Movie?,
    tmdbMovie: TmdbMovie?,
    viewModel: ItemDetailViewModel?,
    composer: p_2,
    changed: Int
) {
    composer.c0(1039721272)
    val navController = composer.l(LocalNavController) as A_2
    val sheetState = C1_2.f(composer, 0, 3)
    var remembered = composer.P()
    val emptyMarker = l_2.a
    val policy = Q_2.f
    // A new false state is built and stored only when the value read back equals emptyMarker; on
    // later passes the stored object is reused. contentState is passed only to PlayerSheetContent.
    if (remembered == emptyMarker) {
        remembered = b0.d_2.P(false, policy)
        composer.k0(remembered)
    }
    val contentState = remembered as W<Any?>
    var rememberedSheet = composer.P()
    // showSheet is built the same way. The four play callbacks and the dismiss callback all use
    // it, and it decides whether the sheet content is drawn.
    if (rememberedSheet == emptyMarker) {
        rememberedSheet = b0.d_2.P(false, policy)
        composer.k0(rememberedSheet)
    }
    val showSheet = rememberedSheet as W<Any?>
    val modifierCompanion = n_2.b
    val boxModifier = o0.a_2.b(androidx.compose.foundation.layout.c_2.c, i0_2(3, 1))
    val measurePolicy = G.p_2.e(o0.b_2.a, false)
    val compositeKeyHash = composer.P
    val localMap = composer.n()
    val materialized = o0.a_2.d(composer, boxModifier)
    val constructor = N0.j_2.b
    // Stops with NullPointerException, after calling b0.d_2.J(), unless composer.a is a b0.e_2.
    if (composer.a !is b0.e_2) {
        b0.d_2.J()
        throw NullPointerException()
    }
    composer.e0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.n0()
    }
    b0.d_2.W(composer, measurePolicy, N0.j_2.f)
    b0.d_2.W(composer, localMap, N0.j_2.e)
    val setCompositeKeyHash = N0.j_2.g
    // The hash is written when composer.O is set or when the stored value differs from
    // compositeKeyHash. An unchanged hash is not written again.
    if (composer.O || composer.P() != compositeKeyHash) {
        s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    }
    b0.d_2.W(composer, materialized, N0.j_2.d)
    // Picks the detail layout by screen size and orientation
    if (isTablet(composer)) {
        // Tablet portrait gets TabletPortraitDetail and tablet landscape TabletLandscapeDetail.
        // Phone portrait gets DetailPager and phone landscape PhoneLandscapeDetail.
        composer.b0(1230590111)
        if (isPortrait(composer)) {
            composer.b0(1230590143)
            // The callback is rebuilt when showSheet reports a change or nothing is stored yet.
            // Otherwise the stored BooleanStateAction is reused, so the layout keeps the same
            // callback object.
            val changedState = composer.g(showSheet)
            var onPlayClick = composer.P()
            if (changedState || onPlayClick == emptyMarker) {
                onPlayClick = BooleanStateAction(16, showSheet)
                composer.k0(onPlayClick)
            }
            TabletPortraitDetail(movie, tmdbMovie, viewModel, onPlayClick as ya.a_2, composer, 584)
            composer.r(false)
        } else {
            composer.b0(1230590343)
            val changedState = composer.g(showSheet)
            var onPlayClick = composer.P()
            if (changedState || onPlayClick == emptyMarker) {
                onPlayClick = BooleanStateAction(17, showSheet)
                composer.k0(onPlayClick)
            }
            TabletLandscapeDetail(movie, tmdbMovie, viewModel, onPlayClick as ya.a_2, composer, 584)
            composer.r(false)
        }
        composer.r(false)
    } else {
        composer.b0(1230590554)
        if (isPortrait(composer)) {
            composer.b0(1230590586)
            val changedState = composer.g(showSheet)
            var onPlayClick = composer.P()
            if (changedState || onPlayClick == emptyMarker) {
                onPlayClick = BooleanStateAction(18, showSheet)
                composer.k0(onPlayClick)
            }
            DetailPager(movie, tmdbMovie, viewModel, onPlayClick as ya.a_2, composer, 584)
            composer.r(false)
        } else {
            composer.b0(1230590779)
            val changedState = composer.g(showSheet)
            var onPlayClick = composer.P()
            if (changedState || onPlayClick == emptyMarker) {
                onPlayClick = BooleanStateAction(19, showSheet)
                composer.k0(onPlayClick)
            }
            PhoneLandscapeDetail(movie, tmdbMovie, viewModel, onPlayClick as ya.a_2, composer, 584)
            composer.r(false)
        }
        composer.r(false)
    }
    // The back icon is white on a white fill at 0.25 alpha. It is padded 12 at the start and 32 at
    // the top, clipped, and made clickable with NavControllerAction(navController, 5).
    val backIcon = jb.d_2.D()
    val white = u_2.e
    z0_2.a(
        backIcon,
        null,
        androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.a_2.e(
                    clipToShape(
                        androidx.compose.foundation.layout.a_2.o(modifierCompanion, 12f, 32f, 0.0f, 0.0f, 12),
                        N.f_2.a
                    ),
                    false, null, NavControllerAction(navController, 5), 7
                ),
                u_2.b(white, 0.25f), L_2.a
            ),
            6
        ),
        white,
        composer,
        3120,
        0
    )
    composer.r(true)
    // The state is cast to Boolean, so it must only ever hold a Boolean. It starts false and is
    // set through the BooleanStateAction callbacks.
    if (showSheet.value as Boolean) {
        // The dismiss callback uses the same caching as the play callbacks, with
        // BooleanStateAction(20, showSheet).
        val changedState = composer.g(showSheet)
        var onDismiss = composer.P()
        if (changedState || onDismiss == emptyMarker) {
            onDismiss = BooleanStateAction(20, showSheet)
            composer.k0(onDismiss)
        }
        C1_2.a(
            onDismiss as ya.a_2,
            null,
            sheetState,
            0.0f,
            null,
            (composer.l(Y.Q_2.a) as O_2).n,
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            j0.b_2.b(-1219286720, composer, PlayerSheetContent(movie, viewModel, showSheet, contentState)),
            composer,
            0,
            384,
            4058
        )
    }
    // When the scope is null, no DetailRestartLambda is attached. Otherwise the lambda keeps the
    // movie, tmdbMovie, viewModel and the original changed flags.
    val scope = composer.v()
    scope?.d = DetailRestartLambda(movie, tmdbMovie, viewModel, changed, 15)
}

/**
 * Draws an outlined button that shows text. The border is 1 wide, the corners are rounded by 12
 * and the padding is 8 on every side.
 */
fun ActionButton(
    text: String,
    onClick: ya.a_2,
    composer: p_2,
    changed: Int
) {
    composer.c0(1782649769)
    // text uses the bits in 14 and onClick the bits in 112. When the caller left an argument's
    // bits at zero, it is compared here: text adds 4 if changed and 2 if not, onClick adds 32 or
    // 16. Example: changed 0 with new text and the same onClick gives 4 or 16 = 20.
    var dirty: Int = if ((changed and 14) == 0) {
        (if (composer.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 32 else 16)
    }
    // Drawing is skipped only when the masked value is 18, meaning text and onClick are both
    // unchanged, and composer.F() is true. Example: dirty 18 skips, while dirty 20 masks to 16 and
    // draws.
    if ((dirty and 91) == 18 && composer.F()) {
        composer.U()
    } else {
        val borderWidth = 1f
        val border = F0.c_2.b((composer.l(Y.Q_2.a) as O_2).f, borderWidth)
        val shape = N.f_2.c(12.0f)
        val padding = 8f
        val contentPadding = G.Q_2(padding, padding, padding, padding)
        // clickAction wraps onClick in t1_2(5, onClick). It is rebuilt only when onClick changes
        // or nothing is stored yet.
        val changedClick = composer.g(onClick)
        var clickAction = composer.P()
        if (changedClick || clickAction == l_2.a) {
            clickAction = t1_2(5, onClick)
            composer.k0(clickAction)
        }
        X0_2.g(
            clickAction as ya.a_2,
            null,
            false,
            shape,
            null,
            null,
            border,
            contentPadding,
            null,
            j0.b_2.b(1891472119, composer, ButtonTextContent(text, dirty, 1)),
            composer,
            817889280,
            310
        )
    }
    val scope = composer.v()
    scope?.d = ActionButtonRestart(text, onClick, changed, 0)
}

/**
 * Resolves the view model when needed. It then shows a loading box until the movie state holds a
 * value, and after that calls PlayerContent.
 */
fun DetailScreen(viewModel: ItemDetailViewModel?, composer: p_2, changed: Int) {
    var detailViewModel = viewModel
    composer.c0(1946684285)
    // Because bit 2 is forced on, the skip check passes only when bits 1 and 8 of changed are
    // clear and composer.F() is true.
    if (((changed or 2) and 0xb) == 2 && composer.F()) {
        composer.U()
    } else {
        composer.W()
        // When bit 1 of changed is set and composer.D() is false, the view model passed in is
        // kept. On every other path a view model built from the owner replaces it.
        if ((changed and 1) != 0 && !composer.D()) {
            composer.U()
        } else {
            // Resolves the view model from the current ViewModelStoreOwner
            composer.b0(1890788296)
            val owner = e2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = A7.m_2.m(owner, composer)
            composer.b0(1729797275)
            // Creation extras come from the owner when it is an androidx.lifecycle.j_2. Otherwise
            // d2.a_2.b is used.
            val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else d2.a_2.b
            val created = rb.b_2.J(ItemDetailViewModel::class.java, owner, factory, extras, composer)
            composer.r(false)
            composer.r(false)
            detailViewModel = created as ItemDetailViewModel
        }
        composer.s()
        // detailViewModel must be non-null at this point. The movie and tmdbMovie sources are read
        // as states, so later passes see their current values.
        val movieState = i1.q_2.p(detailViewModel!!.movie, composer)
        val tmdbMovieState = i1.q_2.p(detailViewModel.tmdbMovie, composer)
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // The Context must be an Activity, or the cast throws. Its window goes to WindowEffect,
        // keyed on z_2.a.
        val window = (context as Activity).window
        b0.d_2.d(z_2.a, WindowEffect(window, 0), composer)
        composer.b0(1927053484)
        if (movieState.value == null) {
            // Loading indicator while the movie is not available yet
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(n_2.b, 1.0f),
                (composer.l(Y.Q_2.a) as O_2).a,
                L_2.a
            )
            // The box fills the full size with a themed background and shows the indicator drawn
            // by jb.l_2.e.
            val measurePolicy = G.p_2.e(o0.b_2.e, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = o0.a_2.d(composer, boxModifier)
            val constructor = N0.j_2.b
            if (composer.a !is b0.e_2) {
                b0.d_2.J()
                throw NullPointerException()
            }
            composer.e0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            b0.d_2.W(composer, measurePolicy, N0.j_2.f)
            b0.d_2.W(composer, localMap, N0.j_2.e)
            val setCompositeKeyHash = N0.j_2.g
            if (composer.O || composer.P() != compositeKeyHash) {
                s0.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            b0.d_2.W(composer, materialized, N0.j_2.d)
            jb.l_2.e(0L, composer, 0, 1)
            composer.r(true)
            composer.r(false)
            val loadingScope = composer.v()
            // The function returns early here with ScreenRestartLambda(..., 2), so PlayerContent
            // is not called while the movie is missing.
            loadingScope?.d = ScreenRestartLambda(detailViewModel, changed, 2)
            return
        }
        composer.r(false)
        // This line is reached only when movieState.value was non-null.
        val movie = movieState.value as Movie?
        PlayerContent(movie!!, tmdbMovieState.value as TmdbMovie?, detailViewModel, composer, 584)
    }
    val scope = composer.v()
    // This path attaches the lambda with 3, while the loading path uses 2.
    scope?.d = ScreenRestartLambda(detailViewModel, changed, 3)
}

/**
 * Phone portrait layout: a pager that starts at page 0 and has PagerLambdas.pageCount pages. Each
 * page is drawn by PagerContent.
 */
fun DetailPager(
    movie: Movie?,
    tmdbMovie: TmdbMovie?,
    viewModel: ItemDetailViewModel?,
    onPlayClick: ya.a_2,
    composer: p_2,
    changed: Int
) {
    composer.c0(17309238)
    // Each argument owns three bits: movie 0xe (4/2), tmdbMovie 0x70 (32/16), viewModel 0x380
    // (256/128) and onPlayClick 0x1c00 (2048/1024). All four unchanged sums to 2+16+128+1024 =
    // 1170, which is the skip value checked below.
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (composer.g(movie)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.g(tmdbMovie)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(viewModel)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0x1c00) == 0) dirty or (if (composer.i(onPlayClick)) 2048 else 1024) else dirty
    if ((dirtyAll and 0x16db) == 1170 && composer.F()) {
        composer.U()
    } else {
        val pagerState = K.L_2.b(0, PagerLambdas.pageCount, composer, 390)
        // Tablets request the larger "/w780/" image segment and phones "/w500/". PagerContent
        // receives the chosen one.
        val imageSize = if (isTablet(composer)) "/w780/" else "/w500/"
        val remembered = composer.P()
        // When nothing is stored, a scope is built with e.j_2.j. Otherwise the stored object is
        // reused. Its a field is cast to Na.e_2 and handed to PagerContent together with
        // pagerState.
        val coroutineScope = ((if (remembered == l_2.a) e.j_2.j(b0.d_2.B(composer), composer) else remembered) as b0.w_2).a
        F0.c_2.h(
            pagerState, androidx.compose.foundation.layout.c_2.c, null, null, 0, 0.0f, null, null, false, false, null,
            null, null,
            j0.b_2.b(
                785325510, composer,
                PagerContent(movie, imageSize, tmdbMovie, coroutineScope as Na.e_2, pagerState, onPlayClick, dirtyAll, viewModel)
            ),
            composer, 48, 3072
        )
    }
    val scope = composer.v()
    scope?.d = PagerRestartLambda(movie, tmdbMovie, viewModel, onPlayClick, changed, 1)
}

/**
 * Top bar whose field is SearchFieldContent. The query state starts as an empty string and is kept
 * across passes by the same stored-value check. The keyboard and nav controllers are passed along.
 */
fun SearchTopBar(changed: Int, composer: p_2) {
    composer.c0(1095481342)
    // Drawing is skipped only when changed is exactly 0 and composer.F() is true.
    if (changed == 0 && composer.F()) {
        composer.U()
    } else {
        val keyboardController = composer.l(q0_2.n) as O0.X0_2
        val navController = composer.l(LocalNavController) as A_2
        var remembered = composer.P()
        if (remembered == l_2.a) {
            remembered = b0.d_2.P("", Q_2.f)
            composer.k0(remembered)
        }
        val query = remembered as W<Any?>
        o2_2.a(
            null, SearchBarLambdas.title, null, null, null, 0, u_2.j, (composer.l(Y.Q_2.a) as O_2).o, null,
            j0.b_2.b(991028621, composer, SearchFieldContent(query, keyboardController, navController, 1)),
            composer, 806879280, 317
        )
    }
    val scope = composer.v()
    scope?.d = RestartLambda(changed, 9)
}

/**
 * Lays out media items in a grid with an ad tile after every adInterval-th item. Tablets use 4
 * columns in portrait and 6 in landscape, phones 3 and 5.
 */
fun ItemGrid(
    items: List<*>,
    category: Category?,
    selectedIndex: Int,
    categoryViewModel: CategoryViewModel?,
    castManager: CastManager,
    showDetails: Boolean,
    composer: p_2,
    changed: Int,
    defaults: Int
) {
    composer.c0(-1352240789)
    // Bit 2 of defaults means no category was given, so currentCategory is null even if category
    // is set.
    val currentCategory: Category? = if ((defaults and 2) != 0) null else category
    var remembered = composer.P()
    if (remembered == l_2.a) {
        // gridItems starts from ma.u_2.a and is what the grid actually draws. The items argument
        // only reaches it through GridItemsEffect.
        remembered = b0.d_2.P(ma.u_2.a, Q_2.f)
        composer.k0(remembered)
    }
    val gridItems = remembered as W<Any?>
    val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
    b0.d_2.e(composer, z_2.a, GridSelectionEffect(currentCategory, categoryViewModel, selectedIndex, null))
    // GridItemsEffect is keyed on items, while GridSelectionEffect is keyed on the constant z_2.a.
    b0.d_2.e(composer, items, GridItemsEffect(castManager, items, currentCategory, gridItems, null))
    val columns: Int
    if (isTablet(composer)) {
        composer.b0(-392583116)
        columns = if (isPortrait(composer)) 4 else 6
        composer.r(false)
    } else {
        composer.b0(-392583068)
        columns = if (isPortrait(composer)) 3 else 5
        composer.r(false)
    }
    // Landscape puts an ad after three rows and portrait after four. Examples: a phone in portrait
    // gives 3 × 4 = 12, and a tablet in landscape gives 6 × 3 = 18.
    val adInterval = if (isLandscape(composer)) columns * 3 else columns * 4
    val values = gridItems.value as List<*>
    val list = ArrayList<Any?>()
    var index = 0
    // An ad tile follows every adInterval-th item
    for (item in values) {
        // With adInterval 12, index 11 gives next 12, so the twelfth item is followed by an
        // AdGridItem. The index > 0 check only matters when adInterval is 1, where it keeps an ad
        // from following the first item.
        val next = index + 1
        if (index < 0) {
            ma.n_2.z()
            throw NullPointerException()
        }
        // Every element must be a MediaItem, or the cast throws.
        val mediaItem = item as MediaItem
        s_2.C(
            if (next % adInterval == 0 && index > 0) ma.n_2.v(mediaItem, AdGridItem(AdNetwork.ZENVOVEL)) else j3.c_2.o(mediaItem),
            list
        )
        index = next
    }
    val fill = androidx.compose.foundation.layout.c_2.c
    val gridCells = I.a_2(columns)
    val horizontalArrangement = G.i_2.g(12f)
    val verticalArrangement = G.i_2.g(8f)
    val padding = 16f
    // The grid uses 16 padding on every side, 12 between columns and 8 between rows. GridContent
    // receives the list that includes the ads and the raw gridItems state.
    rb.b_2.d(
        gridCells, fill, null, G.Q_2(padding, padding, padding, padding), false, horizontalArrangement,
        verticalArrangement, null, false,
        GridContent(currentCategory, list, gridItems, columns, context, selectedIndex, showDetails),
        composer, 1772592, 404
    )
    val scope = composer.v()
    scope?.d = GridRestartLambda(items, currentCategory, selectedIndex, categoryViewModel, castManager, showDetails, changed, defaults, 0)
}

/**
 * Writes a Boolean into the state. Readers such as PlayerContent cast the value back with as
 * Boolean.
 */
fun setBooleanState(state: W<Any?>, value: Boolean) {
    state.value = value
}

/**
 * Checks the permission for the process and uid of the current binder call. The own package name
 * is passed only when the caller is this process. Otherwise null is passed, and
 * checkPermissionForUid looks up the caller's package.
 */
fun checkAppPermission(
    context: Context,
    permission: String
): Int {
    return checkPermissionForUid(
        context,
        permission,
        Binder.getCallingPid(),
        Binder.getCallingUid(),
        packageName = if (Binder.getCallingPid() == Process.myPid()) context.packageName else null
    )
}

/**
 * Same check as checkAppPermission, but for this process's own pid, uid and package.
 */
fun checkPermissionForSelf(
    context: Context,
    permission: String
): Int {
    return checkPermissionForUid(context, permission, Process.myPid(), Process.myUid(), context.packageName)
}

// Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied
fun checkPermissionForUid(
    context: Context,
    permission: String,
    pid: Int,
    uid: Int,
    packageName: String?
): Int {
    // -1 is the platform's denied result, so a missing runtime permission is reported before any
    // app op is looked at.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    val sdkInt = Build.VERSION.SDK_INT
    // Below API 23, or when no op maps to the permission, the plain grant is enough and 0 is
    // returned.
    val op = if (sdkInt >= 23) s1.j_2.d(permission) else null
    if (op == null) {
        return 0
    }
    var targetPackage = packageName
    // Without a package name, the first package registered for the uid is used. A uid with no
    // packages is reported as denied.
    if (targetPackage == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.isEmpty()) {
            return -1
        }
        targetPackage = packagesForUid[0]
    }
    val myUid = Process.myUid()
    val ownPackage = context.packageName
    // mode starts at 1, so only a query that returns 0 leads to a granted result.
    var mode = 1
    if (myUid == uid && Objects.equals(ownPackage, targetPackage)) {
        // On API 29 and later, for this app's own uid and package, the op is checked against the
        // calling uid first. Only if that returns 0 is it checked again for uid with the package
        // from s1.k.b(context).
        if (sdkInt >= 29) {
            val appOpsManager = s1.k.c(context)
            mode = s1.k.a(appOpsManager, op, Binder.getCallingUid(), targetPackage)
            if (mode == 0) {
                mode = s1.k.a(appOpsManager, op, uid, s1.k.b(context))
            }
        } else if (sdkInt >= 23) {
            mode = s1.j_2.c(s1.j_2.a(context, AppOpsManager::class.java), op, targetPackage)
        }
    } else if (sdkInt >= 23) {
        mode = s1.j_2.c(s1.j_2.a(context, AppOpsManager::class.java), op, targetPackage)
    }
    // Any non-zero mode, not only 1, is reported as -2.
    return if (mode != 0) -2 else 0
}

/**
 * Builds an A_2 from context. It then calls its v.a with y3.g_2 (given the same provider), then
 * y3.i_2 and then y3.n_2, in that order.
 */
fun createImageLoader(context: Context): A_2 {
    val imageLoader = A_2(context)
    val provider = imageLoader.v
    provider.a(y3.g_2(provider))
    imageLoader.v.a(y3.i_2())
    imageLoader.v.a(y3.n_2())
    return imageLoader
}

fun applyScale(
    modifier: o0.q_2,
    scale: Float
): o0.q_2 {
    // When scale is exactly 1.0, the modifier is returned unchanged and no call into
    // androidx.compose.ui.graphics is made.
    return if (scale != 1.0f) androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, scale, 0.0f, 0.0f, null, true, 126971) else modifier
}

/**
 * Compares two node arrays by shape only: equal length, equal a fields and equal b array sizes at
 * each index. The values inside b are never compared, and a null on either side gives false.
 */
fun pathDataEquals(
    nodes: Array<w1.f_2>?,
    nodes2: Array<w1.f_2>?
): Boolean {
    if (nodes != null && nodes2 != null) {
        if (nodes.size != nodes2.size) {
            return false
        } else {
            for (index in 0 until nodes.size) {
                val node = nodes[index]
                val other = nodes2[index]
                if (node.a != other.a || node.b.size != other.b.size) {
                    return false
                }
            }
            return true
        }
    } else {
        return false
    }
}

/**
 * Returns a new array of newSize. A shorter size drops the tail and a longer one pads with zeros.
 * Examples: [1,2,3] with 2 gives [1,2], and with 5 gives [1,2,3,0,0].
 */
fun copyFloatArray(
    original: FloatArray,
    newSize: Int
): FloatArray {
    if (newSize < 0) {
        throw IllegalArgumentException()
    }
    if (original.size < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val newArray = FloatArray(newSize)
    System.arraycopy(original, 0, newArray, 0, Math.min(newSize, original.size))
    return newArray
}

/**
 * Each chunk starts at a command letter and runs up to the next one. z and Z chunks get no
 * numbers. Example: "M1,2L-3.5.5z" gives M [1,2], L [-3.5,0.5] and z [].
 */
fun parsePathData(
    pathData: String
): Array<w1.f_2> {
    val results = ArrayList<w1.f_2>()
    var end = 1
    var start = 0
    while (end < pathData.length) {
        // Advance to the next command letter (exponent markers do not count)
        while (end < pathData.length) {
            val c = pathData[end]
            // The product of the two differences is at most zero exactly when the code lies in a
            // range: 65..90 for A–Z, 97..122 for a–z.
            if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        val chunk = pathData.substring(start, end).trim()
        if (chunk.isNotEmpty()) {
            val values: FloatArray
            if (chunk[0] != 'z' && chunk[0] != 'Z') {
                try {
                    // Each number takes at least one character, so chunk.length slots are always
                    // enough. The unused tail is cut off with copyFloatArray.
                    val parsed = FloatArray(chunk.length)
                    val length = chunk.length
                    var position = 1
                    var count = 0
                    while (position < length) {
                        var endPosition = position
                        var prevExponential = false
                        var containsPoint = false
                        var endOfNumber = false
                        var endWithNegOrDot = false
                        while (endPosition < chunk.length) {
                            val currentChar = chunk[endPosition]
                            when (currentChar) {
                                ' ' -> {
                                    prevExponential = false
                                    endOfNumber = true
                                }
                                'E', 'e' -> {
                                    prevExponential = true
                                }
                                ',' -> {
                                    prevExponential = false
                                    endOfNumber = true
                                }
                                '-' -> {
                                    // A minus ends the current number unless it is the number's
                                    // first character or follows an exponent, so "1e-5" stays
                                    // whole while "1-2" splits.
                                    if (endPosition != position && !prevExponential) {
                                        endOfNumber = true
                                        endWithNegOrDot = true
                                    }
                                    prevExponential = false
                                }
                                '.' -> {
                                    if (!containsPoint) {
                                        containsPoint = true
                                    } else {
                                        // A second dot starts a new number: in "-3.5.5" the second
                                        // dot ends -3.5 and begins .5.
                                        endOfNumber = true
                                        endWithNegOrDot = true
                                    }
                                    prevExponential = false
                                }
                                else -> prevExponential = false
                            }
                            if (endOfNumber) {
                                break
                            }
                            endPosition++
                        }
                        // Consecutive separators such as ", " give an empty span, and no value is
                        // stored for it.
                        if (position < endPosition) {
                            parsed[count] = chunk.substring(position, endPosition).toFloat()
                            count++
                        }
                        // After a minus or dot split, position stays on that character so it
                        // begins the next number. A space or comma is stepped over with +1.
                        if (endWithNegOrDot) {
                            position = endPosition
                        } else {
                            position = endPosition + 1
                        }
                    }
                    values = copyFloatArray(parsed, count)
                } catch (e: NumberFormatException) {
                    // The failing chunk's text goes into the message, with the
                    // NumberFormatException as the cause.
                    throw RuntimeException("error in parsing \"" + chunk + "\"", e)
                }
            } else {
                values = FloatArray(0)
            }
            results.add(w1.f_2(chunk[0], values))
        }
        start = end
        end++
    }
    // A single final command letter, such as the trailing z in the example, is never handled
    // inside the loop, so it is added here with no arguments.
    if (end - start == 1 && start < pathData.length) {
        results.add(w1.f_2(pathData[start], FloatArray(0)))
    }
    return results.toTypedArray<w1.f_2>()
}

fun copyPathData(
    node: Array<w1.f_2>
): Array<w1.f_2> {
    // Each node is copied through the w1.f_2 constructor that takes a node, so the returned array
    // never shares node objects with the input.
    return Array(node.size) { index -> w1.f_2(node[index]) }
}

fun getCrashlyticsComponent(): X5.c_2 {
    // Looks up the X5.c_2 component from L5.g_2.e(). If it is absent, a NullPointerException is
    // thrown with the message shown.
    return L5.g_2.e().c(X5.c_2::class.java) as X5.c_2?
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}

fun formatFloat(
    value: Float
): String {
    // NaN and both infinities return fixed strings before any arithmetic is done.
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0.0f) "-Infinity" else "Infinity"
    }
    val decimals = Math.max(1, 0)
    val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
    // Rounds to one decimal by scaling by 10, truncating and adding one when the remainder is at
    // least 0.5. Example: 2.46 becomes 24.6, is truncated to 24, has a remainder of 0.6, becomes
    // 25 and returns "2.5".
    val shifted = value * factor
    val truncated = shifted.toInt()
    val result = (if (shifted - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (decimals > 0) {
        result.toString()
    } else {
        result.toInt().toString()
    }
}

fun Any?.throwIfFailure() {
    // Only a la.l_2 receiver throws, and what it throws is its a field. Any other value, null
    // included, passes through.
    if (this is la.l_2) {
        throw this.a
    }
}

fun filterKeys(
    keys: Map<String, x3.f_2?>,
    predicate: (String) -> Boolean
): ArrayList<String> {
    val uniqueKeys: MutableMap<String, x3.f_2?> = LinkedHashMap()
    for ((key, value) in keys) {
        val flag: Boolean? = if (value != null) false else null
        if (!flag!! && !value!!.b) {
            uniqueKeys[key] = value
        }
    }
    // The result keeps the keys in their insertion order in the LinkedHashMap, keeping only those
    // for which predicate returns true.
    val filter = ArrayList<String>()
    for (key in uniqueKeys.keys) {
        if (predicate.invoke(key)) {
            filter.add(key)
        }
    }
    return filter
}

/**
 * Wraps the exception in la.l_2, the type that throwIfFailure checks for.
 */
fun toFailure(exception: Throwable): la.l_2 {
    return la.l_2(exception)
}

/**
 * Builds a controller through j.d_2.r, using a copy of navigators as its inputs and a saver made
 * from y3.o_2.d and ma.e_2(context, 10). The factory L8.q_2(context, 16) is rebuilt only when
 * context changes.
 */
fun rememberNavHostController(navigators: Array<x3.O_2>, composer: p_2): A_2 {
    val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
    val inputs = Arrays.copyOf(navigators, navigators.size)
    val saveLambda = y3.o_2.d
    val restoreLambda = ma.e_2(context, 10)
    l0.o_2.a
    val saver = l4.j_2(19, saveLambda, restoreLambda)
    val changedContext = composer.i(context)
    var remembered = composer.P()
    if (changedContext || remembered == l_2.a) {
        remembered = L8.q_2(context, 16)
        composer.k0(remembered)
    }
    val navController = j.d_2.r(inputs, saver, remembered as ya.a_2, composer, 0, 4) as A_2
    // Each navigator is passed to navController.v.a in array order, and this happens on every
    // call.
    for (navigator in navigators) {
        navController.v.a(navigator)
    }
    return navController
}
