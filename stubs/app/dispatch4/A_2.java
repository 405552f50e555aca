// Merged supplier class under the short name "app.dispatch4.A_2", as PlayerController builds the
// player with it: a supplier of a fixed instance (the media source factory, kind 19; the load
// control, kind 17; the track selector, kind 18), which the ExoPlayer builder keeps in its
// supplier fields.
package app.dispatch4;

import java.util.function.Supplier;

public final class A_2 implements Supplier<Object> {
    public final Object a;
    public final int b;

    public A_2(Object instance, int kind) {
        this.a = instance;
        this.b = kind;
    }

    @Override
    public Object get() {
        return a;
    }
}
