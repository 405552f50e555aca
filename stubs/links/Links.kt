// Stand-ins for the text-link types the renamed package "links" names in the compiled code
// (a clicked link in a text: the handler and the span it sits on). Only their types are used.
package links

import widgets.LinkTarget

/** Handles a click on the link [url] of [span], opening it as [target] says. */
interface LinkHandler {
    fun handleLink(onAction: Function0<Any?>, span: LinkSpan, url: String, target: LinkTarget)
}

/** The span of text a link covers. */
class LinkSpan(@JvmField val start: Int, @JvmField val end: Int)
