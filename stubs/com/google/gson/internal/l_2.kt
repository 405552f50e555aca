// Gson's ObjectConstructor under the short name "l_2" (app.dispatch2.MediaHelper is one): makes a
// new instance of a collection type.
package com.google.gson.internal

interface l_2 {
    fun l(): Any
}
