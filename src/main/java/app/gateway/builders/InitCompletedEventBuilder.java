/*
 * Sets the static and dynamic device info on an InitializationCompletedEventRequest. Both setters
 * copy the current instance before writing. They may be called in either order, and neither
 * changes the default instance passed to the constructor.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class InitCompletedEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        // Without copyOnWrite, this write could change a message already handed out by build().
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance)
                .setDynamicDeviceInfo(value);
    }

    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance)
                .setStaticDeviceInfo(value);
    }

    /**
     * The default instance given here is the starting point that copyOnWrite copies from.
     */
    public InitCompletedEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
