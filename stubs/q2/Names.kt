// The media3 HTTP request properties under the short name "q2.l_2" the app uses.
package q2

typealias l_2 = androidx.media3.datasource.HttpDataSource.RequestProperties
