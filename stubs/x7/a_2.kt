// Holder for Gson's TypeToken under the short name "x7".
package x7

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
