/*
 * Holds one diagnostic event builder in a public final field, set once by the constructor.
 */
package app.gateway.builders;

public final class DiagnosticEventWrapper {
    public final DiagnosticEventBuilder builder;

    public DiagnosticEventWrapper(DiagnosticEventBuilder builder) {
        this.builder = builder;
    }
}
