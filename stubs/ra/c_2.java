// Holder for kotlin.coroutines.jvm.internal.ContinuationImpl under the short name "ra".
package ra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pa.d_2;

public abstract class c_2 extends ContinuationImpl implements d_2 {
    public c_2(d_2 completion) {
        super(completion);
    }
}
