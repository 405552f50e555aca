// The media3 cue group under the short name "n2.c_2" the app uses.
package n2

typealias c_2 = androidx.media3.common.text.CueGroup
