// Stand-in for Firebase A/B Testing's AbtExperimentInfo under the renamed "experiments" name: an
// experiment and its variant, as a map of strings and back; validate refuses a map missing a key.
package experiments

import com.google.firebase.abt.AbtException
import java.util.Date

class ExperimentInfo(
    @JvmField val experimentId: String,
    @JvmField val variantId: String,
    @JvmField val triggerEvent: String,
    @JvmField val experimentStartTime: Date,
    @JvmField val triggerTimeoutMillis: Long,
    @JvmField val timeToLiveMillis: Long,
) {
    fun toStringMap(): HashMap<String, String> = hashMapOf(
        "experimentId" to experimentId,
        "variantId" to variantId,
        "triggerEvent" to triggerEvent,
        "experimentStartTime" to experimentStartTime.time.toString(),
        "triggerTimeoutMillis" to triggerTimeoutMillis.toString(),
        "timeToLiveMillis" to timeToLiveMillis.toString(),
    )

    companion object {
        private val REQUIRED_KEYS = listOf("experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId")

        @JvmStatic
        fun validate(map: Map<String, String>) {
            val missing = REQUIRED_KEYS.filter { !map.containsKey(it) }
            if (missing.isNotEmpty()) throw AbtException("The following keys are missing from the experiment info map: $missing")
        }

        @JvmStatic
        fun fromMap(map: Map<String, String>): ExperimentInfo {
            validate(map)
            return ExperimentInfo(
                map.getValue("experimentId"),
                map.getValue("variantId"),
                map["triggerEvent"] ?: "",
                Date(map.getValue("experimentStartTime").toLong()),
                map.getValue("triggerTimeoutMillis").toLong(),
                map.getValue("timeToLiveMillis").toLong(),
            )
        }
    }
}
