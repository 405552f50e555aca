/*
 * Keeps one AdDataRefreshBuilder in a final public field that is set once and never replaced.
 */
package app.gateway.builders;

public final class AdDataRefreshHolder {
    public final AdDataRefreshBuilder refreshBuilder;

    public AdDataRefreshHolder(AdDataRefreshBuilder adDataRefreshBuilder) {
        this.refreshBuilder = adDataRefreshBuilder;
    }
}
