// Stand-in for the Mobile Ads SDK's pair of native ad parts.
package adsconfig;

public interface AdPair {
}
