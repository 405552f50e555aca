// A live channel as the live sections' pager lambdas hold it (missing from the tree): the banner
// jobs filter and order these as app.model.Stream.
package app.banner

typealias Bundle = app.model.Stream
