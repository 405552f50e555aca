/*
 * Builds one of each gateway protobuf message with fields set through its builder. Each one must
 * serialize to a non-empty byte array and parse back equal through its own parser. Some fields are
 * then read from parsed copies to show that the values survive: a nested device info, a bytes
 * field, an enum chosen by a builder shortcut, a map of tags and a nested timestamp. ByteString
 * fields all come from one UTF-8 helper.
 */
package app.gateway.builders

import com.google.developers.mobile.targeting.proto.`ClientSignalsProto$ClientSignals` as ClientSignals
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Timestamp
import gateway.v1.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GatewayMessagesTest {

    /**
     * Encodes the text as UTF-8 for the bytes fields, so equal text gives equal ByteStrings in the
     * asserts.
     */
    private fun bytes(text: String) = ByteString.copyFromUtf8(text)

    @Test
    fun eachBuiltMessageRoundTripsThroughBytesWithItsFields() {
        // Kept as its own value, so it is both set into initRequest and round-tripped on its own
        // in the list below.
        val deviceInfo = `InitializationRequestOuterClass$InitializationDeviceInfo`.newBuilder().apply {
            setBundleId2("com.example"); setDeviceMake2("Make"); setDeviceModel2("Model"); setOsVersion2("15")
        }.build() as `InitializationRequestOuterClass$InitializationDeviceInfo`
        val initRequest = `InitializationRequestOuterClass$InitializationRequest`.newBuilder().apply {
            setAnalyticsUserId2("user"); setAuid2(bytes("auid")); setCache2(bytes("cache"))
            setClientInfo2(`ClientInfoOuterClass$ClientInfo`.getDefaultInstance()); setDeviceInfo2(deviceInfo)
            setIdfi2("idfi"); setIsFirstInit2(true); setLegacyFlowUserConsent2("yes")
            setPrivacy2(bytes("privacy")); setSessionId2(bytes("session"))
        }.build()
        val counters = `SessionCountersOuterClass$SessionCounters`.newBuilder().apply {
            // Sets 3, then reads it back and adds one, so loadRequests ends at 4, which is checked
            // further down.
            setLoadRequests2(3); setLoadRequests2(getLoadRequests2() + 1); setLoadRequestsAdm2(2)
        }.build() as `SessionCountersOuterClass$SessionCounters`
        val timestamps = `TimestampsOuterClass$Timestamps`.newBuilder().apply {
            // Holds a plain number and a nested Timestamp message, which the parsed event exposes
            // again below.
            setSessionTimestamp2(123_456L); setTimestamp2(Timestamp.newBuilder().setSeconds(1_700_000_000).build())
        }.build() as `TimestampsOuterClass$Timestamps`
        val event = `DiagnosticEventRequestOuterClass$DiagnosticEvent`.newBuilder().apply {
            // setEventTypeCustom chooses the event type without naming the enum; after parsing it
            // reads as DIAGNOSTIC_EVENT_TYPE_CUSTOM.
            setEventTypeCustom(); setCustomEventType2("load"); setTimeValue2(1.5); setTimestamps2(timestamps)
            putAllIntTags(mapOf("count" to 7)); putAllStringTags(mapOf("placement" to "video"))
        }.build() as `DiagnosticEventRequestOuterClass$DiagnosticEvent`
        val option = `DeveloperConsentOuterClass$DeveloperConsentOption`.newBuilder().apply {
            setType2(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_CUSTOM); setCustomType2("gdpr")
            setValue2(DeveloperConsentValue.DEVELOPER_CONSENT_VALUE_ALLOWED)
        }.build()
        // Every message, whether built above or inline here, goes through the same round trip; the
        // map to MessageLite gives each one toByteArray and parserForType.
        val messages = listOf(
            `ErrorOuterClass$Error`.newBuilder().apply { reportParseError() }.build(),
            deviceInfo, initRequest, counters, timestamps, event, option,
            `DiagnosticEventRequestOuterClass$DiagnosticEventRequest`.newBuilder().apply { addBatch(listOf(event, event)) }.build(),
            `DeveloperConsentOuterClass$DeveloperConsent`.newBuilder().apply { addOptions(listOf(option)) }.build(),
            `PiiOuterClass$Pii`.newBuilder().apply { setAdvertisingId2(bytes("ad")); setOpenAdvertisingTrackingId2(bytes("oa")) }.build(),
            `AdDataRefreshRequestOuterClass$AdDataRefreshRequest`.newBuilder().apply {
                // Nested messages set to their default instances still count as set.
                setAdDataRefreshToken2(bytes("token")); setImpressionOpportunityId2(bytes("io")); setSessionCounters2(counters)
                setCampaignState2(`CampaignStateOuterClass$CampaignState`.getDefaultInstance())
                setDynamicDeviceInfo3(`DynamicDeviceInfoOuterClass$DynamicDeviceInfo`.getDefaultInstance())
                setStaticDeviceInfo3(`StaticDeviceInfoOuterClass$StaticDeviceInfo`.getDefaultInstance())
            }.build(),
            `InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest`.newBuilder().apply {
                setDynamicDeviceInfo2(`DynamicDeviceInfoOuterClass$DynamicDeviceInfo`.getDefaultInstance())
                setStaticDeviceInfo2(`StaticDeviceInfoOuterClass$StaticDeviceInfo`.getDefaultInstance())
            }.build(),
            ClientSignals.newBuilder().apply {
                setAppVersion2("1.0"); setLanguageCode2("en"); setPlatformVersion2("35"); setTimeZone2("UTC")
            }.build(),
        ).map { it as MessageLite }

        // Protobuf message equality compares field values, so a parsed copy equals its source only
        // if every set field came back unchanged.
        for (message in messages) {
            val data = message.toByteArray()
            // Uses the class name as the failure message, so an empty result names the message
            // that produced it.
            assertTrue(message.javaClass.simpleName, data.isNotEmpty())
            assertEquals(message, message.parserForType.parseFrom(data))
        }

        // Parsed again and cast, so that typed getters can read the fields that came back.
        val parsedRequest = initRequest.parserForType.parseFrom(initRequest.toByteArray())
            as `InitializationRequestOuterClass$InitializationRequest`
        assertEquals("com.example", parsedRequest.deviceInfo.bundleId)
        assertEquals(bytes("session"), parsedRequest.sessionId)
        // Read from the built message: 3 plus the one added in the builder.
        assertEquals(4, counters.loadRequests)
        val parsedEvent = event.parserForType.parseFrom(event.toByteArray()) as `DiagnosticEventRequestOuterClass$DiagnosticEvent`
        assertEquals(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM, parsedEvent.eventType)
        // A map field round-trips as a whole map; here that is one tag with the value 7.
        assertEquals(mapOf("count" to 7), parsedEvent.intTagsMap)
        // Nested two levels deep: event, then timestamps, then Timestamp seconds.
        assertEquals(1_700_000_000L, parsedEvent.timestamps.timestamp.seconds)
    }
}
