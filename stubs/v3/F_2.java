// The media3 PlayerView under the short name "v3.F_2" the app uses (also from Java, so a class
// rather than an alias).
package v3;

import android.content.Context;
import android.util.AttributeSet;
import androidx.media3.ui.PlayerView;

public class F_2 extends PlayerView {
    public F_2(Context context) {
        super(context);
    }

    public F_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
