// Guava's ImmutableList.Builder under the renamed "app.collect" name.
package app.collect

typealias ListBuilder = collect.FixedListBuilder
