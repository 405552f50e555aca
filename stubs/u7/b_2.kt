// Holder for Gson's SerializedName annotation under the short name "u7".
package u7

typealias b_2 = com.google.gson.annotations.SerializedName
