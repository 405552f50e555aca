// Stand-in for AndroidX activity's ActivityResultContract.SynchronousResult under the renamed
// "app.result" name: an output known without starting anything.
package app.result

class SynchronousResult(@JvmField val value: Any?)
