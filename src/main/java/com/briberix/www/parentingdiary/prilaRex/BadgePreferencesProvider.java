/*
 * Supplies the shared InstanceHolderC instance each time it is invoked; the main story screen uses
 * it to create its badge preferences lazily.
 */
package com.briberix.www.parentingdiary.prilaRex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locale.InstanceHolderC;

public final class BadgePreferencesProvider extends Lambda implements Function0 {
	public static final BadgePreferencesProvider INSTANCE = new BadgePreferencesProvider();
	
	public BadgePreferencesProvider() {
		super(0);
	}
	
	@Override
	public Object invoke() {
		return InstanceHolderC.INSTANCE;
	}
}
