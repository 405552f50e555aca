// Holder for Hilt's GeneratedComponentManager under the renamed root "hilt": whatever holds a
// Dagger component (an application or an activity) hands it out here.
package hilt

interface ComponentManager {
    fun generatedComponent(): Any
}
