// Stand-in for Crashlytics' report queue under the renamed "reports" name: the transport its
// reports are sent through.
package reports

class ReportQueue(@JvmField val transport: Any?)
