// A span of an editable text that is deleted whole (app.dispatch2.MediaHelper widens deletions to
// it), under the renamed package "spans".
package spans

open class InlineSpan
