package ads.tasks;

/**
 * Single-method interface, so it can be given as a lambda.
 */
@FunctionalInterface
public interface ExceptionHandler {
    /**
     * Handles an exception.
     *
     * @param e The exception to handle
     */
    void handle(final InterruptedException e);
}
