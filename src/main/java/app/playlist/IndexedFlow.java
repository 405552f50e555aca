/*
 * A Flow that collects an upstream flow through an IndexedCollector whose index follows from this
 * flow's own index: 0 gives 1, 1 gives 2, and any other value gives 3. collect returns
 * COROUTINE_SUSPENDED when the upstream collect suspends, and Unit otherwise.
 */
package app.playlist;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flow.IndexedCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow {
    public final int index;
    public final Flow upstream;

    public IndexedFlow(Flow upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Any index other than 0 or 1, such as 5 or -1, takes the default branch and uses
        // collector index 3.
        switch (index) {
            case 0:
                final IndexedCollector headerMapper = new IndexedCollector(collector, 1);
                Object objCollect = upstream.collect(headerMapper, continuation);
                // Any non-suspended result of the upstream collect is replaced with Unit, so
                // callers see only the suspension marker or Unit.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                final IndexedCollector selectMapper = new IndexedCollector(collector, 2);
                Object objCollect2 = upstream.collect(selectMapper, continuation);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect2;
            default:
                final IndexedCollector appearanceMapper = new IndexedCollector(collector, 3);
                Object objCollect3 = upstream.collect(appearanceMapper, continuation);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect3;
        }
    }
}
