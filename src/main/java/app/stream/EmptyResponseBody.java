/*
 * ListItemHelper subclass that adds no fields or methods of its own.
 */
package app.stream;

import j.ListItemHelper;

public final class EmptyResponseBody extends ListItemHelper {
}
