/*
 * Fills in an AdDataRefreshRequest from gateway.v1 protobuf messages: a refresh token and an
 * impression opportunity id as raw bytes, plus campaign state, session counters, and static and
 * dynamic device info. Each setter forwards to the message's own setter on the builder's current
 * instance. Fields can be set in any order, and a later call for the same field replaces the
 * earlier value.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdDataRefreshToken2(ByteString value) {
        // copyOnWrite comes first so the write lands on a mutable copy, never on the shared
        // default message or on one already returned by build().
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setAdDataRefreshToken(value);
    }

    public final void setCampaignState2(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo3(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setDynamicDeviceInfo(value);
    }

    public final void setImpressionOpportunityId2(ByteString value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo3(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setStaticDeviceInfo(value);
    }

    /**
     * The base Builder starts from this default instance, and the setters above write only to
     * copies of it.
     */
    public AdDataRefreshBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
