/*
 * Provider for the 4x2 widget, inheriting all behaviour from AppWidgetUpdateProvider.
 */
package com.briberix.www.parentingdiary.appWidget;

import app.widget.AppWidgetUpdateProvider;

public final class AppWidget4x2Provider extends AppWidgetUpdateProvider {
}
