/*
 * Wraps one of two composable calls as a two-argument function object whose first argument is the
 * composer. Variants 0 and 1 render SectionRows.SectionRow from a media type, number, section,
 * item list, selection callback and arg. Variant 2 renders ItemLists.ItemList from a modifier,
 * number, items, callback and title. The constructor decides which type each shared field holds,
 * and invoke casts subject and extra back by variant, so variant must match the constructor that
 * filled them.
 */
package app.tv.indicator

import b0.p_2
import enums.MediaType
import kotlin.jvm.internal.Lambda
import models.Section
import o0.q_2
import rows.SectionRows
import screens.ItemLists

class ContentLambda : Lambda<Any?>, ya.e_2 {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val variant: Int
    @JvmField
    val subject: Any?
    @JvmField
    val number: Int
    /**
     * Holds a Section for variants 0 and 1 and the title String for variant 2; subject likewise
     * holds a MediaType or a q_2 value.
     */
    @JvmField
    val extra: Any?
    @JvmField
    val items: List<*>
    @JvmField
    val onSelect: ya.c_2
    /**
     * arg and flags swap roles: variants 0 and 1 derive the changed value from flags and pass arg
     * through, while variant 2 derives it from arg and passes flags last.
     */
    @JvmField
    val arg: Int
    @JvmField
    val flags: Int

    /**
     * The caller picks variant here; only 0 or 1 suit this constructor, since any other value
     * makes invoke cast the stored Section to String.
     */
    constructor(
        mediaType: MediaType,
        number: Int,
        section: Section,
        items: List<*>,
        onSelect: ya.c_2,
        arg: Int,
        flags: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.subject = mediaType
        this.number = number
        this.extra = section
        this.items = items
        this.onSelect = onSelect
        this.arg = arg
        this.flags = flags
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val variant = this.variant
        val composer = o as p_2
        when (variant) {
            0 -> {
                // The second invoke argument is ignored; changed comes from flags with bit 1
                // forced on, so flags 6 becomes 7 before b0.d_2.a0.
                val changed = b0.d_2.a0(flags or 1)
                val section = extra as Section
                val list = items
                SectionRows.SectionRow(subject as MediaType, number, section, list, onSelect, arg, composer, changed)
                return Unit
            }
            1 -> {
                val changed = b0.d_2.a0(flags or 1)
                val section = extra as Section
                val list = items
                SectionRows.SectionRow(subject as MediaType, number, section, list, onSelect, arg, composer, changed)
                return Unit
            }
            else -> {
                val changed = b0.d_2.a0(arg or 1)
                val callback = onSelect
                val title = extra as String
                ItemLists.ItemList(subject as q_2, number, items, callback, title, composer, changed, flags)
                return Unit
            }
        }
    }

    /**
     * Always sets variant 2, so lambdas built here only ever take the ItemList branch.
     */
    constructor(
        modifier: q_2,
        number: Int,
        items: List<*>,
        onSelect: ya.c_2,
        title: String,
        arg: Int,
        flags: Int
    ) : super(2) {
        this.variant = 2
        this.subject = modifier
        this.number = number
        this.items = items
        this.onSelect = onSelect
        this.extra = title
        this.arg = arg
        this.flags = flags
    }
}
