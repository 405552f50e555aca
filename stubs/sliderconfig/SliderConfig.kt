// TV foundation's PivotOffsets under the renamed root "sliderconfig".
package sliderconfig

typealias SliderConfig = androidx.tv.foundation.PivotOffsets
