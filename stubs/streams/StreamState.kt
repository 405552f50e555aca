// Stand-in for a gRPC stream's state under the renamed "streams" name: its message buffer.
package streams

class StreamState(@JvmField val buffer: Any?)
