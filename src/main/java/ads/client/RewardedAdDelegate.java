package ads.client;

/**
 * The local rewarded ad used when the ads module can't be reached; it never loads an ad.
 */
public final class RewardedAdDelegate {
}
