/*
 * Initializer for the statistics fragment's lazy adapter; each invoke creates a new, empty
 * RecordSummaryAdapter, and the lazy keeps the first one it gets.
 */
package app.fenreria;

import app.chart2.RecordSummaryAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RecordSummaryAdapterFactory extends Lambda implements Function0 {
  public static final RecordSummaryAdapterFactory INSTANCE = new RecordSummaryAdapterFactory();

  @Override
  public Object invoke() {
    return new RecordSummaryAdapter();
  }

  public RecordSummaryAdapterFactory() {
    super(0);
  }
}
