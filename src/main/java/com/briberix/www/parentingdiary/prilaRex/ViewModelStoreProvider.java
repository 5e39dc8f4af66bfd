/*
 * Returns the given activity's view model store when invoked, so the story editor's lazily created
 * view model is kept in, and reused from, that activity's store.
 */
package com.briberix.www.parentingdiary.prilaRex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final ComponentActivity $this_activityViewModels;
	
	public ViewModelStoreProvider(ComponentActivity $receiver) {
		super(0);
		this.$this_activityViewModels = $receiver;
	}
	
	@Override
	public Object invoke() {
		ViewModelStore viewModelStore = this.$this_activityViewModels.getViewModelStore();
		return viewModelStore;
	}
}
