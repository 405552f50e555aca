/*
 * Holds one InitRequestBuilder in the final field requestBuilder.
 */
package app.gateway.builders;

public final class InitRequestHolder {
    public final InitRequestBuilder requestBuilder;

    public InitRequestHolder(InitRequestBuilder initRequestBuilder) {
        this.requestBuilder = initRequestBuilder;
    }
}
