// Stand-in for Glide's Resource under the renamed "resources" name (which also holds Compose
// resource readers): what a resource holds.
package resources

interface Resource {
    fun get(): Any?
}
