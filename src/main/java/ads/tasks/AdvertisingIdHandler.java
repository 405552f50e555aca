/*
 * Acts as a dynamic proxy's invocation handler: on every proxied call it reads getId() from the
 * first argument by reflection and stores any non-empty result in the holder's f field.
 */
package ads.tasks;

import android.text.TextUtils;

import com.ironsource.o3_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AdvertisingIdHandler implements InvocationHandler {
    public final o3_2 idHolder;

    /**
     * Creates a new dynamic proxy invocation handler.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code idHolder} - The {@link o3_2} instance</li>
     * </ul>
     */
    public AdvertisingIdHandler(o3_2 idHolder) {
        this.idHolder = idHolder;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] params) {
        try {
            if (params != null && params.length > 0 && params[0] != null) {
                // getMethod finds only public methods; a missing getId throws, is caught below,
                // and leaves the holder unchanged.
                final Method getId = params[0].getClass().getMethod("getId");
                final String id = getId.invoke(params[0]).toString();
                if (!TextUtils.isEmpty(id)) {
                    idHolder.f = id;
                }
            }
        } catch (final Exception ignored) {}
        // Every proxied method returns null.
        return null;
    }
}
