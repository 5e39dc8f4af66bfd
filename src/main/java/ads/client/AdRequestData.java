/*
 * The collection fields are final and start empty, so callers fill them in place instead of
 * replacing them. date starts null, and the HTTP timeout defaults to 60000 ms, one minute.
 */
package ads.client;

import android.os.Bundle;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Set;

/**
 * What an ad request is built from: targeting, extras and the test devices.
 */
public final class AdRequestData {
    public Date date;
    public int gender = -1;
    public final Set<String> keywords = new HashSet<>();
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
    public final Bundle customTargeting = new Bundle();
    public final Set<String> categoryExclusions = new HashSet<>();
    public final List<String> neighboringContentUrls = new ArrayList<>();
    public boolean isDesignedForFamilies;
    public int tagForChildDirectedTreatment = -1;
    public int httpTimeoutMillis = 60000;
}
