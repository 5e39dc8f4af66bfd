package app.prefs;

import android.content.Context;
import app.util2.MiscUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the notification data preferences file for the lazy value; MODE_PRIVATE keeps it private to the
 * app.
 */
public final class BabyInformationPrefsInitializer extends Lambda<Object> implements Function0<Object> {

  public static final BabyInformationPrefsInitializer instance = new BabyInformationPrefsInitializer();

  public BabyInformationPrefsInitializer() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return MiscUtilsKt.getCurrentApplication().getSharedPreferences("babyInformationNotificationDataPref", Context.MODE_PRIVATE);
  }
}
