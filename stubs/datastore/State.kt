// Stand-in for datastore-core's internal states of a data store under the renamed package
// "datastore": not read yet, read (with the data's version), failed to read, or closed for good.
package datastore

sealed class State(@JvmField val version: Int)

object UnInitialized : State(-1)

class Data(@JvmField val value: Any?, version: Int) : State(version)

class ReadException(@JvmField val readException: Throwable, version: Int) : State(version)

class Final(@JvmField val finalException: Throwable) : State(Int.MAX_VALUE)
