// Stand-in for the generated lite message gateway.v1.InitializationDeviceInfo (generated code that
// cannot be had), written from InitDeviceInfoBuilder's calls in the way protoc lays out lite code:
// bundleId (string), deviceMake (string), deviceModel (string), osVersion (string). Its builder is the
// tree's InitDeviceInfoBuilder.
package gateway.v1;

import app.gateway.builders.InitDeviceInfoBuilder;
import app.gateway.builders.MethodSwitchMap9;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class InitializationRequestOuterClass$InitializationDeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final InitializationRequestOuterClass$InitializationDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationDeviceInfo();
        registerDefaultInstance(InitializationRequestOuterClass$InitializationDeviceInfo.class, DEFAULT_INSTANCE);
    }

    private String bundleId_ = "";

    public String getBundleId() {
        return bundleId_;
    }

    public void setBundleId(String value) {
        value.getClass();
        bundleId_ = value;
    }

    private String deviceMake_ = "";

    public String getDeviceMake() {
        return deviceMake_;
    }

    public void setDeviceMake(String value) {
        value.getClass();
        deviceMake_ = value;
    }

    private String deviceModel_ = "";

    public String getDeviceModel() {
        return deviceModel_;
    }

    public void setDeviceModel(String value) {
        value.getClass();
        deviceModel_ = value;
    }

    private String osVersion_ = "";

    public String getOsVersion() {
        return osVersion_;
    }

    public void setOsVersion(String value) {
        value.getClass();
        osVersion_ = value;
    }

    public static InitializationRequestOuterClass$InitializationDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitDeviceInfoBuilder newBuilder() {
        return (InitDeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap9.MethodSwitchMap9[method.ordinal()]) {
            case 1:
                return new InitializationRequestOuterClass$InitializationDeviceInfo();
            case 2:
                return new InitDeviceInfoBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bundleId_",
                    "deviceMake_",
                    "deviceModel_",
                    "osVersion_",
                };
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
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
