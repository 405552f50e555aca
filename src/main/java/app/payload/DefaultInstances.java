/*
 * Holds one shared MapEntryLite default instance with STRING key and value field types.
 */
package app.payload;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class DefaultInstances {
  public static final MapEntryLite defaultInstance = MapEntryLite.newDefaultInstance(
      WireFormat.FieldType.STRING, "",
      WireFormat.FieldType.STRING, "");

}
