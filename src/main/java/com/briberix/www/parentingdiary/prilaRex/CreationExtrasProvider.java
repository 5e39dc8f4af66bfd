/*
 * Returns the given activity's default view model creation extras when invoked, so the story
 * editor's lazy view model is built with them; only the activity argument is kept.
 */
package com.briberix.www.parentingdiary.prilaRex;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
	public final ComponentActivity $this_activityViewModels;
	
	public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity $receiver) {
		super(0);
		this.$this_activityViewModels = $receiver;
	}
	
	@Override
	public Object invoke() {
		return this.$this_activityViewModels.getDefaultViewModelCreationExtras();
	}
}
