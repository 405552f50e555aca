// The media3 data source input stream under the renamed package "streams".
package streams

typealias SourceInputStream = androidx.media3.datasource.DataSourceInputStream
