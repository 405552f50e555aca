// Holder for a part of Compose foundation's text input under the short name "Q.f_2": i() gives the
// shared flow a text field signals a keyboard request on, or null when none is listening. No
// stand-in text field creates one.
package Q

interface f_2 {
    fun i(): Any?
}
