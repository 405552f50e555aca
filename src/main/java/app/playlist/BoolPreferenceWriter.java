/*
 * A suspend block that takes a MutablePreferences value and writes the boolean flag under the
 * SettingsViewModel's landscapeNoticeHideKey. create builds a fresh copy bound to a new
 * continuation and stores its first argument in value. invoke casts both arguments, calls create,
 * then runs the copy's invokeSuspend with Unit.
 */
package app.playlist;

import S1.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BoolPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsViewModel keyHolder;
    public final boolean flag;

    public BoolPreferenceWriter(SettingsViewModel keyHolder, Continuation completion) {
        super(2, completion);
        this.keyHolder = keyHolder;
        // flag is set to true here and no constructor accepts another value, so every write stores
        // true.
        this.flag = true;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BoolPreferenceWriter writer = new BoolPreferenceWriter(this.keyHolder, completion);
        writer.value = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BoolPreferenceWriter) create((MutablePreferences) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        MutablePreferences preferences = (MutablePreferences) this.value;
        SettingsViewModel viewModel = this.keyHolder;
        // store the flag under the hide key
        preferences.d(viewModel.landscapeNoticeHideKey, this.flag);
        // Returns Unit without suspending, so the block finishes in a single step.
        return Unit.INSTANCE;
    }
}
