// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection under the renamed
// "app.sync" name: work run under the store's lock.
package app.sync

fun interface CriticalSection<T> {
    fun execute(): T
}
