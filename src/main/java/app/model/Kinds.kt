// The app's model enums, missing from the tree: what a media item is (parcels carry it by name),
// whether a panel category is shown shuffled, and the link extractor a VOD host needs.
package app.model

enum class ContentKind { TV, MOVIE, SERIE, UNSPECIFIED }

/** A panel category's "shuffle" field (get_*_categories); anything else reads as NO. */
enum class Shuffle { NO, YES }

/**
 * The extractor of a VOD server, in the order CategoryRequest.extractLinks switches on; NONE picks
 * the extractor by the link's host name.
 */
enum class VodExtractor { PACKED, DOOD, STREAMTAPE, WOLFSTREAM, STREAMLARE, VOE, VIDOZA, NONE }
