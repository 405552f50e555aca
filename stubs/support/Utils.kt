// Helpers under the renamed "support.Utils": RxJava's Exceptions.throwIfFatal (virtual machine
// errors, thread death and linkage errors are thrown, not delivered) and androidx.sqlite's
// SimpleSQLiteQuery.bind (each argument bound by its type, 1-based).
package support

import sqlite.SqlProgram

object Utils {
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw error
        }
    }

    @JvmStatic
    fun bindArgs(program: SqlProgram, args: Array<Any?>?) {
        if (args == null) return
        for ((i, arg) in args.withIndex()) {
            val index = i + 1
            when (arg) {
                null -> program.bindNull(index)
                is ByteArray -> program.bindBlob(index, arg)
                is Float -> program.bindDouble(index, arg.toDouble())
                is Double -> program.bindDouble(index, arg)
                is Long -> program.H(index, arg)
                is Int -> program.H(index, arg.toLong())
                is Short -> program.H(index, arg.toLong())
                is Byte -> program.H(index, arg.toLong())
                is String -> program.k(index, arg)
                is Boolean -> program.H(index, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }
}
