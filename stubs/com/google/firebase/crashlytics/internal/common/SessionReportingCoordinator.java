// Stand-in for Firebase Crashlytics' SessionReportingCoordinator: only its type is named; this build sends no reports.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
}
