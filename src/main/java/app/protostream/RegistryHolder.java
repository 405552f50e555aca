/*
 * Keeps a volatile static reference to protobuf's empty extension registry, fetched at class load.
 */
package app.protostream;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class RegistryHolder {
    public static volatile ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
