/*
 * Builds a new AccountShareDelegate on each call; the story editor invokes it through a lazy
 * delegate, so each editor gets one presenter.
 */
package com.briberix.www.parentingdiary.prilaRex;

import app.prilarex.AccountShareDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorPresenterFactory extends Lambda implements Function0 {
	public static final EditorPresenterFactory INSTANCE = new EditorPresenterFactory();
	
	public EditorPresenterFactory() {
		super(0);
	}
	
	@Override
	public Object invoke() {
		return new AccountShareDelegate();
	}
}
