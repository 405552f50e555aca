/*
 * Reads and writes two int counters of a session counters message, loadRequests and
 * loadRequestsAdm. The getters read the builder's instance directly, so they see every earlier
 * set, and the setters call copyOnWrite first so built messages stay unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final int getLoadRequests2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    /**
     * The counter is replaced, not added to; incrementing means
     * setLoadRequests2(getLoadRequests2() + 1), so 4 becomes 5.
     */
    public final void setLoadRequests2(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(value);
    }

    public final void setLoadRequestsAdm2(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(value);
    }

    public SessionCountersBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}
