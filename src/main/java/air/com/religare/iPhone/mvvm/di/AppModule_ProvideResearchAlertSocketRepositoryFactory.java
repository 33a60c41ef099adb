/*
 * Supplies a ResearchAlertSocketRepository by calling AppModule.INSTANCE with no inputs, and
 * throws if the module returns null.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.websocket.research.ResearchAlertSocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideResearchAlertSocketRepositoryFactory implements Factory<ResearchAlertSocketRepository> {
  @Override
  public ResearchAlertSocketRepository get() {
    // No scope is recorded, and nothing is cached here, so each call yields whatever the module
    // returns at that moment.
    return provideResearchAlertSocketRepository();
  }

  public static AppModule_ProvideResearchAlertSocketRepositoryFactory create() {
    // Every call returns the same factory, since it holds no state that could differ between uses.
    return InstanceHolder.INSTANCE;
  }

  public static ResearchAlertSocketRepository provideResearchAlertSocketRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResearchAlertSocketRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which happens on the first create() call
     * rather than when the outer class loads.
     */
    static final AppModule_ProvideResearchAlertSocketRepositoryFactory INSTANCE = new AppModule_ProvideResearchAlertSocketRepositoryFactory();
  }
}
