/*
 * Returns, on each call, the factory that ViewModelFactoryAccessor gives for the held fragment,
 * serving as the factory source for the statistics fragment's settings view model lazy.
 */
package app.fenreria;

import androidx.fragment.app.Fragment;

import app.story.photos.ViewModelFactoryAccessor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return ViewModelFactoryAccessor.get(this.fragment, "requireActivity().defaultViewModelProviderFactory");
  }

  public SettingsViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
