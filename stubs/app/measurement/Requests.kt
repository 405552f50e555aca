// Stand-ins for the androidx privacy-sandbox measurement requests and their conversions under
// app.measurement (missing from the tree, written from MeasurementClient): the shrunk client keeps only
// the conversion calls, without their arguments, and throws after them, so the requests carry nothing
// and the conversions have nothing to convert.
package app.measurement

class DeletionRequest

class WebSourceRegistrationRequest

class WebTriggerRegistrationRequest

object RequestConversions {
    fun deletionRequest() = Unit

    fun webSourceRequest() = Unit

    fun webTriggerRequest() = Unit
}
