/*
 * Supplies, as a Kotlin no-argument function, a new single-thread scheduled executor on each
 * invoke; MusicPlayerActivity hands INSTANCE to a lazy delegate, so it runs once per activity.
 */
package com.briberix.www.parentingdiary.lullaby.ui;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactory extends Lambda implements Function0 {
  public static final ExecutorFactory INSTANCE = new ExecutorFactory();

  public ExecutorFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Executors.newSingleThreadScheduledExecutor();
  }
}
