// Holder under the short name "W7.f_2" for the value app/compose/PlayerBase.kt binds (bind); only
// the type is used there. Its other callers (app/support2/UiHelpers.kt, app/ui/support) are not in
// the build yet and will add the members they call.
package W7

open class f_2
