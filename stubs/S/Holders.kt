// Holder for Compose foundation's text field selection manager under the short name "S.J_2". Text
// fields here keep no selection and draw no handles, so none is created.
package S

open class J_2
