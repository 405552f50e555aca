// TV foundation's PivotOffsets under the short name "S3".
package S3

typealias a_2 = androidx.tv.foundation.PivotOffsets
