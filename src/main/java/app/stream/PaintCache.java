/*
 * Holds one static Paint instance created once at class load.
 */
package app.stream;

import android.graphics.Paint;

public abstract class PaintCache {

    public static final Paint PAINT = new Paint(3);

}
