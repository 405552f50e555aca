/*
 * A Flow that collects an upstream flow through a PreferenceFlowMapper built from the downstream
 * collector, a SettingsViewModel and a mode number. The mode equals this flow's index for 0 to 3
 * and is 4 for every other index, so five mapping modes can share one upstream and one view model.
 * collect passes COROUTINE_SUSPENDED back when the upstream collect suspends and returns Unit
 * otherwise.
 */
package app.playlist;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int index;
    public final Flow upstream;
    /**
     * The SettingsViewModel handed to every PreferenceFlowMapper this flow creates, whatever the
     * index.
     */
    public final SettingsViewModel mapper;

    /**
     * Parameter order differs from field order: upstream first, then the view model, then the
     * index i.
     */
    public MappedFlow(Flow upstream, SettingsViewModel headerMapper, int i) {
        this.index = i;
        this.upstream = upstream;

        this.mapper = headerMapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (index) {
            case 0:
                final PreferenceFlowMapper headerMapper = new PreferenceFlowMapper(collector, mapper, 0);
                Object objCollect = upstream.collect(headerMapper, continuation);
                // Any result other than the suspension marker is replaced with Unit, so upstream
                // return values never reach the caller.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                final PreferenceFlowMapper selectMapper = new PreferenceFlowMapper(collector, mapper, 1);
                Object objCollect2 = upstream.collect(selectMapper, continuation);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect2;
            case 2:
                final PreferenceFlowMapper appearanceMapper = new PreferenceFlowMapper(collector, mapper, 2);
                Object objCollect3 = upstream.collect(appearanceMapper, continuation);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect3;
            case 3:
                final PreferenceFlowMapper actionMapper = new PreferenceFlowMapper(collector, mapper, 3);
                Object objCollect4 = upstream.collect(actionMapper, continuation);
                if (objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect4;
            // Indexes above 3 or below 0, such as 7 or -1, all land here and use mode 4.
            default:
                final PreferenceFlowMapper interactionMapper = new PreferenceFlowMapper(collector, mapper, 4);
                Object objCollect5 = upstream.collect(interactionMapper, continuation);
                if (objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect5;
        }
    }
}
