// Stand-in for Firebase In-App Messaging's MessagesProto (the campaign content protos), with the
// fields app.dispatch2.MediaHelper reads when it builds display models: an action's URL, a
// button's text and colour, a text's value and colour. getDefaultInstance is the empty message.
package com.google.firebase.inappmessaging

object MessagesProto {
    data class Text(val text: String = "", val hexColor: String = "")

    data class Button(private val textField: Text? = null, val buttonHexColor: String = "") {
        /** The button's text (the empty text when it has none). */
        val text: Text get() = textField ?: Text()

        fun hasText(): Boolean = textField != null

        companion object {
            private val DEFAULT = Button()

            @JvmStatic
            fun getDefaultInstance(): Button = DEFAULT
        }
    }

    data class Action(val actionUrl: String = "")
}
