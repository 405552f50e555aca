// Stand-in for media3's DrmSessionManager under the short name "x2" (written from app/player/PlayerController's
// calls): O0 is the manager for media without DRM.
package x2;

public interface m_2 {
    m_2 O0 = new m_2() { };
}
