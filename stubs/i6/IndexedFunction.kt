// Holder under the short name "i6" for a merged function class whose index picks the body. Only index 14
// is made in this tree (IntegerField.FIELD_FACTORY): given a TCF FieldDefinition, it makes the function
// that gives the bit position right after that field.
package i6

import app.tcf.bits.CachedFieldFunction
import app.tcf.bits.FieldDefinition
import app.tcf.bits.ReaderFunction

class IndexedFunction(@JvmField val index: Int) : ReaderFunction {
    override fun apply(value: Any?): Any = when (index) {
        14 -> CachedFieldFunction(value as FieldDefinition, 0)
        else -> throw UnsupportedOperationException("IndexedFunction $index")
    }
}
