/*
 * ListItemHelper subclass carrying one immutable integer length set at construction.
 */
package app.stream;

import j.ListItemHelper;

public final class SizedBody extends ListItemHelper {
    public final int length;

    public SizedBody(int length) {
        this.length = length;
    }
}
