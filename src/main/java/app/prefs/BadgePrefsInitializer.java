package app.prefs;

import android.content.Context;
import app.util2.MiscUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the badge preferences file for the lazy value; MODE_PRIVATE keeps it private to the app.
 */
public final class BadgePrefsInitializer extends Lambda<Object> implements Function0<Object> {

  public static final BadgePrefsInitializer instance = new BadgePrefsInitializer();

  public BadgePrefsInitializer() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return MiscUtilsKt.getCurrentApplication().getSharedPreferences("appBadgePref", Context.MODE_PRIVATE);
  }
}
