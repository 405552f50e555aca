// The media3 event message under the renamed package "metadata".
package metadata

typealias EventMessage = androidx.media3.extractor.metadata.EventMessage
