/*
 * Initializer for the statistics fragment's lazy record loader; each invoke builds a new
 * MiveVoStatsDispatcher, and the lazy keeps the first one.
 */
package app.fenreria;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MiveVoStatsDispatcherFactory extends Lambda implements Function0 {
  public static final MiveVoStatsDispatcherFactory INSTANCE = new MiveVoStatsDispatcherFactory();

  @Override
  public Object invoke() {
    return new MiveVoStatsDispatcher();
  }

  public MiveVoStatsDispatcherFactory() {
    super(0);
  }
}
