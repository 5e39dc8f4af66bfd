/*
 * Returns, on each call, the store that ViewModelStoreAccessor gives for the held fragment,
 * serving as the store source for the statistics fragment's settings view model lazy.
 */
package app.fenreria;

import androidx.fragment.app.Fragment;

import app.story.photos.ViewModelStoreAccessor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return ViewModelStoreAccessor.get(this.fragment, "requireActivity().viewModelStore");
  }

  public SettingsViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
