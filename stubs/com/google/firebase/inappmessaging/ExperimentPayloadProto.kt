// Stand-in for Firebase In-App Messaging's ExperimentPayloadProto: the experiment a campaign
// belongs to, with the getters the code reads (no message is ever received here).
package com.google.firebase.inappmessaging

class ExperimentPayloadProto private constructor() {
    class ExperimentPayload(
        private val experimentId: String,
        private val variantId: String,
        private val triggerEvent: String,
        private val experimentStartTimeMillis: Long,
        private val triggerTimeoutMillis: Long,
        private val timeToLiveMillis: Long,
    ) {
        fun getExperimentId(): String = experimentId
        fun getVariantId(): String = variantId
        fun getTriggerEvent(): String = triggerEvent
        fun getExperimentStartTimeMillis(): Long = experimentStartTimeMillis
        fun getTriggerTimeoutMillis(): Long = triggerTimeoutMillis
        fun getTimeToLiveMillis(): Long = timeToLiveMillis
    }
}
