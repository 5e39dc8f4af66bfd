package ads.client;

/**
 * The local native ad view delegate used when the ads module can't be reached; it draws no ad.
 */
public final class NativeAdViewDelegate {
}
