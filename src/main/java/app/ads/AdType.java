/*
 * Names the ad formats a caller can request.
 */
package app.ads;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    OPEN_AD,
    REWARDED,
}
