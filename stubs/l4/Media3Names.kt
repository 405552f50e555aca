// The media3 DefaultDataSource factory under the short name "l4.q_2" the app uses (l4 also holds
// other code).
package l4

typealias q_2 = androidx.media3.datasource.DefaultDataSource.Factory
