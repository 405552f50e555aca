// Holder for Gson's SerializedName annotation under the renamed package "json".
package json

typealias SerializedName = com.google.gson.annotations.SerializedName
