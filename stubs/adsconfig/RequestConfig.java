// Stand-in for the Mobile Ads SDK's RequestConfiguration: the test devices and the order of content ratings.
package adsconfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RequestConfig {
    /** The content ratings, lowest first. */
    public static final List<String> RATING_ORDER = Collections.unmodifiableList(Arrays.asList("G", "PG", "T", "MA"));

    public final List<String> testDeviceIds = new ArrayList<>();

    /** The child-directed treatment tag set for every request: -1 unset, 0 no, 1 yes. */
    public int tagForChildDirectedTreatment = -1;

    /** The maximum ad content rating set for every request (one of RATING_ORDER), or null when unset. */
    public String maxAdContentRating;
}
