// Firebase In-App Messaging's display models under the renamed package "messages" (built by
// app.dispatch2.MediaHelper from the campaign protos): an action with its URL and button, a button
// with its text and colour, a text with its colour.
package messages

data class TextModel(val text: String?, val hexColor: String?)

data class ButtonModel(val text: TextModel?, val buttonHexColor: String?)

data class ActionModel(val actionUrl: String?, val button: ButtonModel?)
