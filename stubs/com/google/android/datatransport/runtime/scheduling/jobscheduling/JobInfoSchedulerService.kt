// Stand-in for Firebase datatransport's upload job
// (com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService): a
// JobService that has no events to upload, so every job finishes at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean = false

    override fun onStopJob(params: JobParameters): Boolean = false
}
