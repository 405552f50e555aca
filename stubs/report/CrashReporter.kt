// Firebase Crashlytics under the renamed "report.CrashReporter": the same class as the stand-in.
package report

typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
