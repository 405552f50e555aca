// Stand-in for AndroidX lifecycle-viewmodel's HasDefaultViewModelProviderFactory: an owner that
// says which factory and extras create its view models when the caller gives none. In Java, as
// the callers both override its getters and read them as properties.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    default CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
