/*
 * Coroutine body that sets the window's navigation bar color to the stored value and finishes
 * without suspending. invoke makes a fresh copy with the same window and color for the given scope
 * and continuation, runs it at once and returns Unit.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import android.view.Window;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NavigationBarColorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;
    public final int color;

    /**
     * color is a packed color int passed unchanged to Window.setNavigationBarColor.
     */
    public NavigationBarColorTask(Window window, int color, Continuation continuation) {
        super(2, continuation);
        this.window = window;
        this.color = color;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationBarColorTask(window, color, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigationBarColorTask task = (NavigationBarColorTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; since it never suspends, the caller receives
        // Unit either way.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        window.setNavigationBarColor(color);
        return Unit.INSTANCE;
    }
}
