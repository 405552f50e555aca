// Stand-in for Firebase A/B Testing's FirebaseABTesting: it needs Analytics to register
// experiments, and Analytics is absent here, so the check refuses (AbtException) and no experiment
// is ever added; experiments added without the check are kept in memory.
package com.google.firebase.abt

import experiments.ExperimentInfo

class FirebaseABTesting(private val analyticsAvailable: Boolean = false) {
    private val experiments = ArrayList<ExperimentInfo>()

    fun checkAnalyticsAvailable() {
        if (!analyticsAvailable) throw AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.")
    }

    @Synchronized
    fun addExperiments(list: List<ExperimentInfo>) {
        checkAnalyticsAvailable()
        experiments.addAll(list)
    }
}
