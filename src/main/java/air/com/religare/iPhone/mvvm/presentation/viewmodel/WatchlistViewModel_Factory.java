/*
 * Supplies WatchlistViewModel instances for Dagger from two providers, one for WatchlistUseCase
 * and one for ScripNameUseCase. create stores the providers in a new factory, get pulls one value
 * from each provider and hands both to newInstance, and newInstance calls the view model
 * constructor directly.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.ScripNameUseCase;
import air.com.religare.iPhone.mvvm.domain.WatchlistUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WatchlistViewModel_Factory implements Factory<WatchlistViewModel> {
  private final Provider<WatchlistUseCase> watchlistUseCaseProvider;

  private final Provider<ScripNameUseCase> scripNameUseCaseProvider;

  public WatchlistViewModel_Factory(Provider<WatchlistUseCase> watchlistUseCaseProvider,
      Provider<ScripNameUseCase> scripNameUseCaseProvider) {
    this.watchlistUseCaseProvider = watchlistUseCaseProvider;
    this.scripNameUseCaseProvider = scripNameUseCaseProvider;
  }

  @Override
  public WatchlistViewModel get() {
    // Both providers are asked again on every call, so each get returns a new view model; whether
    // the use cases inside it are shared depends on how their providers were bound.
    return newInstance(watchlistUseCaseProvider.get(), scripNameUseCaseProvider.get());
  }

  public static WatchlistViewModel_Factory create(
      Provider<WatchlistUseCase> watchlistUseCaseProvider,
      Provider<ScripNameUseCase> scripNameUseCaseProvider) {
    return new WatchlistViewModel_Factory(watchlistUseCaseProvider, scripNameUseCaseProvider);
  }

  public static WatchlistViewModel newInstance(WatchlistUseCase watchlistUseCase,
      ScripNameUseCase scripNameUseCase) {
    return new WatchlistViewModel(watchlistUseCase, scripNameUseCase);
  }
}
