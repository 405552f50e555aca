/*
 * Supplies one of four executor-backed values to a component container. Each factory instance
 * looks up an Executor under a qualifier picked by its variant and wraps it with
 * Delay.fromExecutor. Callers use the four shared instances in the companion rather than building
 * new factories.
 */
package app.executors

import components.ExecutorProvider
import components.QualifiedKey
import container.ComponentContainer
import coroutines.Delay
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutorQualifier
import qualifiers.DefaultExecutorQualifier
import qualifiers.IoExecutorQualifier
import qualifiers.UiExecutorQualifier

class ExecutorFactory(@JvmField val variant: Int) : ExecutorProvider {

    override fun provide(container: ComponentContainer): Any {
        // Variant 0 maps to the background qualifier, 1 to IO, 2 to UI, and any other value,
        // including 3, to the default one. Each cast throws if the container returns something
        // that is not an Executor.
        return when (variant) {
            0 -> Delay.fromExecutor(container.get(QualifiedKey(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor)
            1 -> Delay.fromExecutor(container.get(QualifiedKey(IoExecutorQualifier::class.java, Executor::class.java)) as Executor)
            2 -> Delay.fromExecutor(container.get(QualifiedKey(UiExecutorQualifier::class.java, Executor::class.java)) as Executor)
            else -> Delay.fromExecutor(container.get(QualifiedKey(DefaultExecutorQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor = ExecutorFactory(0)

        @JvmField
        val ioExecutor = ExecutorFactory(1)

        @JvmField
        val uiExecutor = ExecutorFactory(2)

        @JvmField
        val defaultExecutor = ExecutorFactory(3)
    }
}
