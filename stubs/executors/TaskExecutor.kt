// The executor token changes are told on, under the renamed "executors" name.
package executors

typealias TaskExecutor = java.util.concurrent.Executor
