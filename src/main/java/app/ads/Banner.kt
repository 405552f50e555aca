// What supplies a banner ad (missing from the first commit, written from app/banner/Banner.java,
// which only holds and compares one).
package app.ads

interface BannerProvider
