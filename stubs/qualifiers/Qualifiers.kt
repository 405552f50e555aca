// Holders for Firebase's executor qualifiers (@Background, @Blocking, @UiThread, @Lightweight)
// under the renamed root "qualifiers": keys of the executors a component container holds.
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundExecutorQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class IoExecutorQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class UiExecutorQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultExecutorQualifier
