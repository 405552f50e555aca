// Stand-in for media3's DefaultDrmSessionManager under the short name "x2": the manager made for a media
// item's DRM configuration (ra.f_2.c); the player stand-in decrypts nothing.
package x2;

public final class f_2 implements m_2 {
    public final Object drmConfiguration;

    public f_2(Object drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }
}
