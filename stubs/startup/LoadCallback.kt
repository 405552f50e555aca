// Stand-in for EmojiCompat's MetadataRepoLoaderCallback under the renamed "startup" name: told when
// the emoji metadata failed to load.
package startup

interface LoadCallback {
    fun onFailed(throwable: Throwable?)
}
