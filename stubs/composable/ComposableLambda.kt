// Holders for Compose's composable lambda class under the renamed package "composable" (argument
// order block, tracked, key, as j0.a_2).
package composable

typealias ComposableLambda = j0.a_2
typealias BannerOption = j0.a_2
