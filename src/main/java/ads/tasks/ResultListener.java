/*
 * Callback with separate no-argument methods for success and for failure.
 */
package ads.tasks;

public interface ResultListener {
    void onSuccess();

    void onFailure();
}
