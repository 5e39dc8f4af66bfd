// Stand-in for Google Analytics' AppMeasurementDynamiteService: holds the measurement context (this build measures nothing).
package com.google.android.gms.measurement.internal;

import measurement.AppContext;

public class AppMeasurementDynamiteService {
    public final AppContext a = new AppContext();
}
