/*
 * Immutable holder for one BannerProvider, with equals, hashCode and toString all derived from
 * that provider.
 */
package app.banner;

import app.ads.BannerProvider;

public final class Banner {
    public final BannerProvider provider;

    public Banner(BannerProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Banner)) {
            return false;
        }
        Banner another = (Banner) other;

        // the ad unit is always empty
        if (!"".equals("")) {
            return false;
        }
        // Providers are compared by reference, so two banners holding distinct but equal providers
        // are not equal.
        if (provider != another.provider) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the provider, so this throws NullPointerException when the banner was built
        // with a null provider.
        return provider.hashCode();
    }

    @Override
    public String toString() {
        return "Banner(" +
                "adUnit=" + "" +
                ", provider=" + provider +
                ")";
    }

}
