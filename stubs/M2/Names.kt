// The media3 extractor factory under the short name "M2.l_2" the app uses.
package M2

typealias l_2 = androidx.media3.extractor.DefaultExtractorsFactory
