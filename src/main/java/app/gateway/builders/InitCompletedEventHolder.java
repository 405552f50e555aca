/*
 * Carries a single InitCompletedEventBuilder in the final field eventBuilder, set once in the
 * constructor.
 */
package app.gateway.builders;

public final class InitCompletedEventHolder {
    public final InitCompletedEventBuilder eventBuilder;

    public InitCompletedEventHolder(InitCompletedEventBuilder initCompletedEventBuilder) {
        this.eventBuilder = initCompletedEventBuilder;
    }
}
