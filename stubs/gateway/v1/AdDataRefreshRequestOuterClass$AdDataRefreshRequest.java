// Stand-in for the generated lite message gateway.v1.AdDataRefreshRequest (generated code that cannot
// be had), written from AdDataRefreshBuilder's calls in the way protoc lays out lite code:
// adDataRefreshToken (bytes), campaignState (message), dynamicDeviceInfo (message),
// impressionOpportunityId (bytes), sessionCounters (message), staticDeviceInfo (message). Its builder
// is the tree's AdDataRefreshBuilder.
package gateway.v1;

import app.gateway.builders.AdDataRefreshBuilder;
import app.gateway.builders.MethodSwitchMap1;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AdDataRefreshRequestOuterClass$AdDataRefreshRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AdDataRefreshRequestOuterClass$AdDataRefreshRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new AdDataRefreshRequestOuterClass$AdDataRefreshRequest();
        registerDefaultInstance(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;

    private ByteString adDataRefreshToken_ = ByteString.EMPTY;

    public ByteString getAdDataRefreshToken() {
        return adDataRefreshToken_;
    }

    public void setAdDataRefreshToken(ByteString value) {
        value.getClass();
        adDataRefreshToken_ = value;
    }

    private CampaignStateOuterClass$CampaignState campaignState_;

    public boolean hasCampaignState() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public CampaignStateOuterClass$CampaignState getCampaignState() {
        return campaignState_ == null ? CampaignStateOuterClass$CampaignState.getDefaultInstance() : campaignState_;
    }

    public void setCampaignState(CampaignStateOuterClass$CampaignState value) {
        value.getClass();
        campaignState_ = value;
        bitField0_ |= 0x00000001;
    }

    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo_;

    public boolean hasDynamicDeviceInfo() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public DynamicDeviceInfoOuterClass$DynamicDeviceInfo getDynamicDeviceInfo() {
        return dynamicDeviceInfo_ == null ? DynamicDeviceInfoOuterClass$DynamicDeviceInfo.getDefaultInstance() : dynamicDeviceInfo_;
    }

    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        value.getClass();
        dynamicDeviceInfo_ = value;
        bitField0_ |= 0x00000002;
    }

    private ByteString impressionOpportunityId_ = ByteString.EMPTY;

    public ByteString getImpressionOpportunityId() {
        return impressionOpportunityId_;
    }

    public void setImpressionOpportunityId(ByteString value) {
        value.getClass();
        impressionOpportunityId_ = value;
    }

    private SessionCountersOuterClass$SessionCounters sessionCounters_;

    public boolean hasSessionCounters() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public SessionCountersOuterClass$SessionCounters getSessionCounters() {
        return sessionCounters_ == null ? SessionCountersOuterClass$SessionCounters.getDefaultInstance() : sessionCounters_;
    }

    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) {
        value.getClass();
        sessionCounters_ = value;
        bitField0_ |= 0x00000004;
    }

    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo_;

    public boolean hasStaticDeviceInfo() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public StaticDeviceInfoOuterClass$StaticDeviceInfo getStaticDeviceInfo() {
        return staticDeviceInfo_ == null ? StaticDeviceInfoOuterClass$StaticDeviceInfo.getDefaultInstance() : staticDeviceInfo_;
    }

    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        value.getClass();
        staticDeviceInfo_ = value;
        bitField0_ |= 0x00000008;
    }

    public static AdDataRefreshRequestOuterClass$AdDataRefreshRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdDataRefreshBuilder newBuilder() {
        return (AdDataRefreshBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap1.MethodSwitchMap1[method.ordinal()]) {
            case 1:
                return new AdDataRefreshRequestOuterClass$AdDataRefreshRequest();
            case 2:
                return new AdDataRefreshBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "adDataRefreshToken_",
                    "campaignState_",
                    "dynamicDeviceInfo_",
                    "impressionOpportunityId_",
                    "sessionCounters_",
                    "staticDeviceInfo_",
                };
                String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u1009" +
                        "\u0000\u0003\u1009\u0001\u0004\n\u0005\u1009\u0002\u0006\u1009\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return PARSER;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
