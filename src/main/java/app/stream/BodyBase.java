/*
 * Abstract closeable body that exposes a content type and a readable source.
 */
package app.stream;

import j.ListItemHelper;

import java.io.Closeable;

public abstract class BodyBase implements Closeable {
    public abstract ListItemHelper contentType();

    public abstract pb.i_2 source();
}
