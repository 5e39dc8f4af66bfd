/*
 * Supplies the hosting activity's default view-model creation extras each time it is invoked,
 * serving as the extras source for the fragment's account view model lazy.
 */
package app.fenreria;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AccountViewModelCreationExtrasProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
  }

  public AccountViewModelCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
