/*
 * Body whose source is a buffered stream opened lazily from a path on a file system and reused
 * until closing. source() and close() are synchronized on the instance and share the closed flag
 * and the cached source. Closing quietly releases the cached source, if one was opened, and the
 * extra resource, if one was given.
 */
package app.stream;

import app.lifecycle.Closeables;
import j.ListHelper;
import j.ListItemHelper;

import java.io.Closeable;

import pb.C_2;
import pb.z_2;

public final class FileBackedBody extends BodyBase {
    public final z_2 path;
    public final pb.n_2 fileSystem;
    public final String key;
    public final Closeable resource;
    public boolean closed;
    public C_2 cachedSource;

    public FileBackedBody(z_2 path, pb.n_2 fileSystem, String key, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    @Override
    public final ListItemHelper contentType() {
        // No content type is reported; callers get null.
        return null;
    }

    @Override
    public final synchronized pb.i_2 source() {
        C_2 buffered;
        // Any call after close() fails with IllegalStateException, even if a buffer was cached
        // earlier.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        buffered = this.cachedSource;
        if (buffered != null) {
            return buffered;
        }
        // The first call opens the path through the file system and buffers it, and stores the
        // buffer so later calls return the same one without reopening the file.
        buffered = ListHelper.buffer(this.fileSystem.n(this.path));
        this.cachedSource = buffered;
        return buffered;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        C_2 buffered = this.cachedSource;
        if (buffered != null) {
            Closeables.closeQuietly(buffered);
        }
        Closeable resource = this.resource;
        if (resource != null) {
            Closeables.closeQuietly(resource);
        }
    }
}
