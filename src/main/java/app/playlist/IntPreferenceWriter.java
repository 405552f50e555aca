/*
 * A suspend block that writes a stored int, boxed as an Integer, under the SettingsViewModel's
 * landscapeNoticeCountKey in the MutablePreferences it receives. create makes a copy keeping
 * keyHolder and number and stores its first argument in value. invoke casts both arguments, calls
 * create, then runs the copy's invokeSuspend with Unit.
 */
package app.playlist;

import S1.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class IntPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsViewModel keyHolder;
    /**
     * Fixed at construction; each write stores exactly this number, so a 3 is stored as 3 with no
     * change made here.
     */
    public final int number;

    public IntPreferenceWriter(SettingsViewModel keyHolder, int number, Continuation completion) {
        super(2, completion);
        this.keyHolder = keyHolder;
        this.number = number;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        IntPreferenceWriter writer = new IntPreferenceWriter(this.keyHolder, this.number, completion);
        writer.value = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((IntPreferenceWriter) create((MutablePreferences) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        MutablePreferences preferences = (MutablePreferences) this.value;
        SettingsViewModel viewModel = this.keyHolder;
        // store the number under the count key
        preferences.d(viewModel.landscapeNoticeCountKey, Integer.valueOf(this.number));
        return Unit.INSTANCE;
    }
}
