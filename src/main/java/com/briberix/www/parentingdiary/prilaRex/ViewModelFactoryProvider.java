/*
 * Returns the given activity's default view model factory when invoked; the story editor's
 * ViewModelLazy calls it to build its view model on first access.
 */
package com.briberix.www.parentingdiary.prilaRex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final ComponentActivity $this_activityViewModels;
	
	public ViewModelFactoryProvider(ComponentActivity $receiver) {
		super(0);
		this.$this_activityViewModels = $receiver;
	}
	
	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
		return factory;
	}
}
