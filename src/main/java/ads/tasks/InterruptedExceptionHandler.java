/*
 * Handles interruption by reading the message and discarding it; nothing rethrown.
 */
package ads.tasks;

public final class InterruptedExceptionHandler implements ExceptionHandler {
    @Override
    public void handle(InterruptedException e) {
        e.getMessage();
    }
}
