/*
 * Coroutine body that subscribes a state listener to the database node codes/<text>/device. It
 * first scans the text and returns Unit without touching the database if it holds '.', '#', '$',
 * '[' or ']'. Otherwise it gets the database, builds the child reference under the root path and,
 * for non-empty text only, creates a registration that feeds the state holder and attaches it to
 * that reference.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import b0.W;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CodeReporterTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final W state;
    /** The listener this run attached at codes/<text>/device; its caller removes it when the code changes. */
    public q6.w_2 registration;

    public CodeReporterTask(String str, W state, Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CodeReporterTask(this.text, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh task through create and runs it with Unit, passing back whatever
        // invokeSuspend returns.
        CodeReporterTask task = (CodeReporterTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // These characters end the task early wherever they appear in the text.
        List list = ma.n_2.v(new Character[]{'.', '#', '$', '[', ']'});
        String str = this.text;
        int length = str.length();
        int index = 0;
        while (true) {
            // Reaching the end means no listed character was found; empty text arrives here at
            // once.
            if (index >= length) {
                l6.d_2 database = j.TrackComposablesKt.getDatabase();
                database.a();
                q6.i_2 repo = database.c;
                q6.e_2 rootPath = q6.e_2.d;
                v6.f_2 defaultParams = v6.f_2.f;
                if (rootPath.isEmpty()) {
                    t6.k.b("codes");
                } else {
                    t6.k.a("codes");
                }
                q6.e_2 codesPath = rootPath.d(new q6.e_2("codes"));
                // The reference is built even for empty text, though only non-empty text gets a
                // listener.
                l6.b_2 deviceRef = new l6.b_2(repo, codesPath).b(str).b("device");
                // With empty text nothing is attached and registration stays null for this
                // instance.
                if (str.length() > 0) {
                    W mutableState = this.state;
                    r0.StateValueListener listener = new r0.StateValueListener(mutableState, 1);
                    q6.e_2 path = deviceRef.b;
                    v6.f_2 params = deviceRef.c;
                    v6.g_2 spec = new v6.g_2(path, params);
                    q6.i_2 deviceRepo = deviceRef.a;
                    // Pairs the reference's repository with the listener and a spec from the
                    // reference's path and parameters, then hands it to the reference to attach.
                    registration = new q6.w_2(deviceRepo, listener, spec);
                    deviceRef.a(registration);
                }
                return Unit.INSTANCE;
            }
            char ch = str.charAt(index);
            // The char is boxed so contains compares it by equals against the listed Characters.
            if (!list.contains(new Character(ch))) {
                index++;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
