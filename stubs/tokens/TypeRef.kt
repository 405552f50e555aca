// Gson's TypeToken under the renamed "tokens" name.
package tokens

typealias TypeRef = com.google.gson.reflect.TypeToken<*>
