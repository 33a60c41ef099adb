/*
 * Creates ScripNameUseCase objects for Dagger: get requests an AppRepository from the held
 * provider and hands it to newInstance, giving a new use case on every call.
 */
package air.com.religare.iPhone.mvvm.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ScripNameUseCase_Factory implements Factory<ScripNameUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public ScripNameUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScripNameUseCase get() {
    // Nothing is cached between calls, so two calls to get return two distinct ScripNameUseCase
    // objects.
    return newInstance(repositoryProvider.get());
  }

  public static ScripNameUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ScripNameUseCase_Factory(repositoryProvider);
  }

  public static ScripNameUseCase newInstance(AppRepository repository) {
    return new ScripNameUseCase(repository);
  }
}
