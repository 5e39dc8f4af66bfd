/*
 * Builds a new PrilaRexHolder on each call; the main story screen uses it lazily as its presenter,
 * so each screen instance gets exactly one.
 */
package com.briberix.www.parentingdiary.prilaRex;

import app.prilarex.PrilaRexHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainPresenterFactory extends Lambda implements Function0 {
	public static final MainPresenterFactory INSTANCE = new MainPresenterFactory();
	
	public MainPresenterFactory() {
		super(0);
	}
	
	@Override
	public Object invoke() {
		return new PrilaRexHolder();
	}
}
