// Stand-in for media3's DefaultExtractorsFactory (the app's M2.l_2). The stand-in player demuxes
// nothing, so the factory makes no extractors; it is only handed to the progressive source.
package androidx.media3.extractor

class DefaultExtractorsFactory
