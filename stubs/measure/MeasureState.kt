// A measurement's state under the renamed package "measure" (CategoryRequest kind 15 keeps one):
// the last measured width and height.
package measure

class MeasureState {
    @JvmField
    var width = 0

    @JvmField
    var height = 0
}
