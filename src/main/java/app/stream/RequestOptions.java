/*
 * Immutable pair of an enabled flag and a count; DEFAULT is disabled with count zero.
 */
package app.stream;

public final class RequestOptions {
    public static final RequestOptions DEFAULT = new RequestOptions(false, 0);

    public final boolean enabled;
    public final int count;

    public RequestOptions(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
