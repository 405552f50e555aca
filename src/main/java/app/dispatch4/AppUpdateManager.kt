/*
 * Holds several unrelated roles in one class: four untyped slots, primary, secondary, tertiary and
 * extra, take a different meaning depending on which constructor built the instance, and each
 * method casts them back to the types it expects. The activity constructor requests update info
 * from a Play Core service connection, and startUpdateFlow later launches the update with that
 * state. The integer constructor with 9 prepares weighted candidate selection with timed
 * exclusions. Other constructors serve action-mode wrapping and spring fling vectors. Methods such
 * as build, the permission caches and dispatchAndAwait read or lazily fill slots set elsewhere, so
 * each method works only on an instance whose slots hold the types it casts to.
 */
package app.dispatch4

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.U
import app.actionmode.ActionModeCallback
import app.actionmode.ActionModeHandle
import app.actionmode.ActionModeWrapper
import app.activity.BaseActivity
import app.ads.ResultCallback
import app.ads.ResultListener
import app.analytics.EventLogger
import app.analytics.EventReceiver
import app.anim.SpringConfig
import app.callbacks.CallbackAction
import app.collection.ArrayMap
import app.compose.AnimationVector
import app.dispatch2.ActionDispatcher
import app.fling.Deceleration
import app.fling.Easing
import app.fling.SpringMotion
import app.init.ClientInitializer
import app.listeners.ListenerAdapter
import app.logging.Logger
import app.menu.MenuHolder
import app.menu.MenuItemWrapper
import app.menu.MenuWrapper
import app.menuitem.MenuItemImpl
import app.nav.UpdateHolder
import app.nav.UpdateInfo
import app.nav.UpdateOptions
import app.nav.UpdateService
import app.nav.UpdateTask
import app.report.ProcessDetails
import app.sort.OrderComparator
import app.source.Candidate
import app.util.IterableUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AppUpdateManager : EventReceiver, EventLogger, ActionModeCallback {
    companion object {
        @JvmField
        var instance: AppUpdateManager? = null

        /**
         * Synchronized so concurrent first calls create one instance; it uses the integer
         * constructor with 0, which leaves primary, secondary and tertiary null and extra an empty
         * ArrayDeque.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppUpdateManager {
            if (instance == null) {
                instance = AppUpdateManager(0)
            }
            return instance!!
        }

        /**
         * Expects a manager from the activity constructor, with secondary the lazy UpdateHolder
         * and tertiary the ListenerAdapter used as launcher. The integer i becomes the update type
         * in UpdateOptions, with asset pack deletion false. After the flow starts, a
         * ResultListener for the manager is registered while holding the holder's lock. A
         * SendIntentException only shows a toast on the primary activity.
         */
        @JvmStatic
        fun startUpdateFlow(manager: AppUpdateManager, updateInfo: UpdateInfo, i: Int) {
            try {
                val value = (manager.secondary as Lazy<UpdateHolder>).value
                val launcher = manager.tertiary as ListenerAdapter
                // Both required options are always set here, so this check never fails.
                val flags = (0 or 1 or 2).toByte()
                if (flags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((flags.toInt() and 1) == 0) {
                        builder.append(" appUpdateType")
                    }
                    if ((flags.toInt() and 2) == 0) {
                        builder.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                val options = UpdateOptions(i, false)
                Objects.requireNonNull(value)
                UpdateHolder.startUpdateFlowForResult(updateInfo, launcher, options)
                val listener = ResultListener(manager)
                val e = (manager.secondary as Lazy<UpdateHolder>).value
                synchronized(e) { e.listener.register(listener) }
            } catch (e: IntentSender.SendIntentException) {
                Toast.makeText(manager.primary as Activity, "Something wrong went wrong!", Toast.LENGTH_SHORT).show()
            }

        }

        /**
         * Values must be Long expiry times on the same clock as currentTimeMs; an entry whose time
         * is at or before now is dropped, so one expiring at 1000 goes when now is 1000. Keys are
         * collected first and removed afterwards, because removing from the map while iterating
         * its entries would throw ConcurrentModificationException.
         */
        @JvmStatic
        fun removeExpired(map: MutableMap<Any?, Any?>, currentTimeMs: Long) {
            val list = ArrayList<Any?>()
            for (entry in map.entries) {
                if (entry.value as Long <= currentTimeMs) {
                    list.add(entry.key)
                }
            }
            for (count in 0 until list.size) {
                val obj = list[count]
                map.remove(obj)
            }
        }
    }

    /**
     * Untyped slots whose meaning depends on the constructor used; each method casts them to the
     * type its role expects.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var extra: Any? = null

    constructor(primary: Any?, secondary: Any?, tertiary: Serializable?, extra: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * The activity must be a BaseActivity or the last cast throws. Reading the lazy value here
     * runs the UpdateHolder initializer during construction. Without a service connection the task
     * fails at once with InstallException(-9), logging onError only when PlayCore error logging is
     * enabled. Otherwise an UpdateTask is posted to the connection's handler and the task
     * completes through the TaskCompletionSource.
     */
    constructor(activity: Activity) {
        this.primary = activity
        val lazyHolder: Lazy<UpdateHolder> = lazy(ClientInitializer(this, 2))
        secondary = lazyHolder
        val value = lazyHolder.value
        val packageName = value.context.packageName
        val service = value.service
        val connection = service.connection
        val task: Task<UpdateInfo>
        if (connection == null) {
            val args = arrayOf<Any?>(-9)
            val loggable = Log.isLoggable("PlayCore", Log.ERROR)
            val logger = UpdateService.LOGGER
            if (loggable) {
                Logger.log(logger.tag, "onError(%d)", args)
            }
            task = Tasks.forException(InstallException(-9))
        } else {
            val args = arrayOf<Any?>(packageName)
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", args)
            val source = TaskCompletionSource<UpdateInfo>()
            val request = UpdateTask(service, source, packageName, source)
            val post = UpdateTask(connection, source, source, request, 2)
            connection.handler().post(post)
            task = source.task
        }
        val handler = CallbackAction(this, 3)
        task.addOnSuccessListener(ListenerAdapter(handler, 9))
        tertiary = ListenerAdapter(this, 8)
        extra = (activity as BaseActivity).registerForActivityResult(U(4), ResultCallback.DEFAULT)
    }

    /**
     * With 9, primary maps excluded service locations to expiry times, secondary maps excluded
     * priorities to expiry times, tertiary caches weighted choices and extra holds the Random. Any
     * other value leaves only an empty ArrayDeque in extra.
     */
    constructor(i: Int) {
        when (i) {
            9 -> {
                val random = Random()
                tertiary = HashMap<Any?, Any?>()
                extra = random
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                extra = ArrayDeque<Any?>()
            }
        }

    }

    /**
     * The spring config drives both vector methods, which create their result vectors lazily in
     * extra and tertiary.
     */
    constructor(config: SpringConfig) {
        primary = config
    }

    /**
     * tertiary collects one wrapper per action-mode handle and extra maps each framework menu to
     * its MenuWrapper.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        secondary = context
        primary = callback
        tertiary = ArrayList<ActionModeWrapper?>()
        extra = ArrayMap<Any?, Any?>()
    }

    constructor()

    /**
     * Acts only while dispatchAndAwait has a latch in extra; with extra null the event is ignored,
     * and only the event name _ae releases the wait.
     */
    override fun onEventLogged(bundle: Bundle?, s: String?) {
        val latch = extra as CountDownLatch? ?: return
        if ("_ae" == s) {
            latch.countDown()
        }
    }

    /**
     * Expired exclusions are pruned from both maps first, so a lapsed exclusion no longer hides a
     * candidate. A candidate is kept only if neither its service location nor its priority is
     * still excluded, and input order is preserved. Expiry times must use elapsedRealtime's clock.
     */
    fun filterAvailable(list: List<Candidate>): ArrayList<Candidate> {
        val nowMs = SystemClock.elapsedRealtime()
        val excludedLocations = primary as HashMap<Any?, Any?>
        removeExpired(excludedLocations, nowMs)
        val excludedPriorities = secondary as HashMap<Any?, Any?>
        removeExpired(excludedPriorities, nowMs)

        val out = ArrayList<Candidate>()
        for (idx in 0 until list.size) {
            val candidate = list[idx]
            if (!excludedLocations.containsKey(candidate.serviceLocation) && !excludedPriorities.containsKey(candidate.priority)) {
                out.add(candidate)
            }
        }
        return out
    }

    /**
     * Every missing property is collected before throwing, so with tertiary and extra null the
     * message ends in " pid importance". A slot holding a different type throws ClassCastException
     * instead.
     */
    fun build(): ProcessDetails {
        var missing = ""
        if (primary as String? == null) {
            missing += " processName"
        }
        if (tertiary as Int? == null) {
            missing += " pid"
        }
        if (extra as Int? == null) {
            missing += " importance"
        }
        if (secondary as Boolean? == null) {
            missing += " defaultProcess"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val processName = primary as String
        val pid = tertiary as Int
        val importance = extra as Int
        val defaultProcess = secondary as Boolean
        return ProcessDetails(
            defaultProcess,
            processName,
            pid,
            importance
        )
    }

    /**
     * Searches by identity of the handle; on a miss a new wrapper is appended, so later callbacks
     * for the same handle get the same wrapper.
     */
    fun getOrCreateWrapper(handle: ActionModeHandle): ActionModeWrapper {
        val wrappers = tertiary as ArrayList<ActionModeWrapper?>
        for (i in wrappers.indices) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.actionMode === handle) {
                return wrapper
            }
        }

        val wrapper = ActionModeWrapper(secondary as Context, handle)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * The menu item is wrapped anew on each click rather than cached, and must be a MenuItemImpl.
     */
    override fun onActionItemClicked2(handle: ActionModeHandle, item: MenuItem): Boolean {
        val wrapper = getOrCreateWrapper(handle)
        val itemWrapper = MenuItemWrapper(secondary as Context, item as MenuItemImpl)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    /**
     * Menu wrappers are cached in extra by framework menu, so prepare passes the same wrapper that
     * create produced for that menu.
     */
    override fun onPrepareActionMode2(handle: ActionModeHandle, menu: Menu): Boolean {
        val wrapper = getOrCreateWrapper(handle)
        val menus = extra as ArrayMap<Any?, Any?>
        var menuWrapper = menus.get(menu) as Menu?
        if (menuWrapper == null) {
            menuWrapper = MenuWrapper(secondary as Context, menu as MenuHolder)
            menus.put(menu, menuWrapper)
        }
        return (primary as ActionMode.Callback).onPrepareActionMode(wrapper, menuWrapper)
    }

    /**
     * Locking tertiary, which must be non-null, lets only one dispatch wait at a time. The latch
     * is stored before dispatching so an _ae event logged during dispatch can release it. The wait
     * lasts at most 500 units of the TimeUnit in secondary and also ends on interrupt; clearing
     * extra afterwards makes later events ignored.
     */
    override fun dispatchAndAwait(bundle: Bundle?) {
        synchronized(tertiary!!) {
            Objects.toString(bundle)
            extra = CountDownLatch(1)
            (primary as ActionDispatcher).dispatch(bundle)
            try {
                (extra as CountDownLatch).await(
                    500L,
                    secondary as TimeUnit
                )
            } catch (e: InterruptedException) {
                // Intentionally ignoring exception and falling through.
            }
            extra = null
        }
    }

    /**
     * Shares the menu cache with onPrepareActionMode2.
     */
    override fun onCreateActionMode2(handle: ActionModeHandle, menu: MenuHolder): Boolean {
        val wrapper = getOrCreateWrapper(handle)
        val menus = extra as ArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(secondary as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(
            wrapper,
            wrappedMenu
        )
    }

    /**
     * extra is created once with initialValue's shape and reused. Each component's travel is
     * exp(rate / (rate - 1) * deceleration) * friction * coefficient, signed by its velocity and
     * added to the start: start 10, velocity -200 and travel 50 give -40.
     */
    fun updateTargetVector(initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (extra as AnimationVector? == null) {
            extra = initialValue.newVector()
        }
        val size = (extra as AnimationVector).size()

        for (i in 0 until size) {
            val target = extra as AnimationVector
            val start = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val motion = (primary as SpringConfig).motion as SpringMotion
            val deceleration = motion.deceleration(velocity)
            val rate = Deceleration.RATE
            val scale = motion.friction * motion.coefficient
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
            target.set(Math.signum(velocity) * distance + start, i)
        }
        return extra as AnimationVector
    }

    /**
     * Nanoseconds become milliseconds by integer division, so 16,500,000 ns gives 16 ms. The eased
     * fraction is playTime / duration, or 1 when duration is not positive. Multiplying by 1000
     * turns distance per millisecond into per second, and the sign follows the motion info's
     * velocity.
     */
    fun updateVelocityVector(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (tertiary as AnimationVector? == null) {
            tertiary = initialValue.newVector()
        }
        val size = (tertiary as AnimationVector).size()
        for (i in 0 until size) {
            val velocityVector = tertiary as AnimationVector
            val velocity = initialVelocity.get(i)
            val config = primary as SpringConfig
            val playTimeMs: Long = playTimeNanos / 1000000L
            val info = (config.motion as SpringMotion).motionInfo(velocity)
            val duration = info.duration
            val result = Easing.evaluate(if (duration > 0L) playTimeMs.toFloat() / duration else 1.0f)
            velocityVector.set(
                Math.signum(info.velocity) * result.velocityCoefficient * info.distance / duration * 1000.0f,
                i
            )
        }
        return tertiary as AnimationVector
    }

    /**
     * The permission is checked once and cached in tertiary; 0 is PERMISSION_GRANTED. Later calls
     * return the cached result whatever context is passed.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (tertiary as Boolean? == null) {
            val result = (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0)
            tertiary = result
        }
        return tertiary as Boolean
    }

    /**
     * Looks up or creates the handle's wrapper so the callback receives the same wrapper it saw on
     * create.
     */
    override fun onDestroyActionMode2(handle: ActionModeHandle) {
        val wrapper = getOrCreateWrapper(handle)
        (primary as ActionMode.Callback?)!!.onDestroyActionMode(wrapper)
    }

    /**
     * Same one-time check as the network permission, cached in secondary.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary as Boolean? == null) {
            val result = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0)
            secondary = result
        }
        secondary as Boolean
        return secondary as Boolean
    }

    /**
     * Zero or one available candidate returns that one or null. After sorting, the leading run
     * sharing the first candidate's priority forms the top group, and a group of one is returned
     * directly. Larger groups are chosen by weight, and the choice is cached in tertiary under the
     * list of location and weight pairs, so the same group keeps returning the same candidate.
     */
    fun pickWeighted(list: List<Candidate>): Candidate? {
        val filtered = filterAvailable(list)
        if (filtered.size < 2) {
            return IterableUtils.first(filtered, null) as Candidate?
        }

        Collections.sort(filtered, OrderComparator(23))

        val topIds = ArrayList<Pair<String?, Int>>()
        var i = 0
        val topPriority = filtered[0].priority
        var idx = 0

        while (idx < filtered.size) {
            val candidate = filtered[idx]
            if (topPriority != candidate.priority) {
                break
            }
            topIds.add(Pair(candidate.serviceLocation, candidate.weight))
            idx++
        }

        if (topIds.size == 1) {
            return filtered[0]
        }

        val selections = tertiary as HashMap<Any?, Candidate?>
        val cached = selections[topIds]
        if (cached != null) {
            return cached
        }

        val top = filtered.subList(0, topIds.size)

        var weightSum = 0

        for (j in 0 until top.size) {
            weightSum += top[j].weight
        }

        // nextInt requires weightSum above zero, otherwise it throws IllegalArgumentException.
        val target = (extra as Random).nextInt(weightSum)

        var acc = 0

        var chosen: Candidate? = null
        // Walks the running sum until target falls below it: weights 1 and 3 give sum 4, target 0
        // picks the first and 1 to 3 pick the second.
        while (true) {
            if (i >= top.size) {
                // Reached only if the walk passes the end, in which case the last top candidate is
                // used.
                chosen = IterableUtils.last(top) as Candidate
                break
            }
            chosen = top[i]
            acc += chosen.weight
            if (target < acc) {
                break
            }
            i++
        }

        selections[topIds] = chosen
        return chosen
    }
}
