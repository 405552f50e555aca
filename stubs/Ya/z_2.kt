// Room's open-helper callback under the short name "Ya.z_2" (a Room class in a package that
// otherwise holds kotlinx.serialization's json internals): see androidx.room.RoomOpenHelper.
package Ya

typealias z_2 = androidx.room.RoomOpenHelper
