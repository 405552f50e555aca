// Stand-ins for WorkManager's policy and state enums (androidx.work), as its stored work specs
// convert them to and from numbers.
package androidx.work

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

enum class OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

/** Stand-in for WorkManager's WorkInfo: only its State enum is used. */
class WorkInfo private constructor() {
    enum class State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
}
