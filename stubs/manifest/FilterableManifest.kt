// Stand-in for media3's FilterableManifest under the renamed name "manifest.FilterableManifest": a
// manifest that can be cut down to the streams of some stream keys.
package manifest

interface FilterableManifest {
    fun copy(streamKeys: List<*>): Any
}
