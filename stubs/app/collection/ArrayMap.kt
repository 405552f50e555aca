// AndroidX collection's ArrayMap under the renamed "app.collection" name: Android's own ArrayMap.
package app.collection

typealias ArrayMap<K, V> = android.util.ArrayMap<K, V>
