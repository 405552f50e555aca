/*
 * Holds one static j0.a_2, built at class load from PlaylistButtonContent's companion instance.
 */
package app.playlist.ui;

import j0.a_2;

public abstract class SyncConstants {
    public static final a_2 syncSettings = new a_2(PlaylistButtonContent.Companion.getInstance(), false, 178684606);
}
