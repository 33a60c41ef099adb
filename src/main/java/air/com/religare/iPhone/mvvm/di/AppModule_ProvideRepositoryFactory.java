/*
 * Builds an AppRepository from seven dependencies. The constructor stores one Provider per
 * dependency. get() asks each Provider for a value and passes all seven to the static
 * provideRepository, which calls AppModule.INSTANCE.provideRepository and rejects a null result.
 * The class keeps no built repository, so each get() call runs the whole chain again; the
 * Singleton scope metadata only records the binding's scope. The static provideRepository can also
 * be called directly when the dependencies are already at hand.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper;
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService;
import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.RestApiService;
import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices;
import air.com.religare.iPhone.mvvm.domain.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRepositoryFactory implements Factory<AppRepository> {
  /**
   * One Provider per constructor argument, in the same order as provideRepository's parameters;
   * none is called until get() runs.
   */
  private final Provider<RestApiService> apiServiceProvider;

  private final Provider<NodeAPIService> nodeApiServiceProvider;

  private final Provider<PortfolioAPIServices> portfolioAPIServicesProvider;

  private final Provider<SSOAPIServices> ssoapiServicesProvider;

  private final Provider<ESearchAPIServices> eSearchAPIServicesProvider;

  private final Provider<PortfolioDataDao> portfolioDataDaoProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  public AppModule_ProvideRepositoryFactory(Provider<RestApiService> apiServiceProvider,
      Provider<NodeAPIService> nodeApiServiceProvider,
      Provider<PortfolioAPIServices> portfolioAPIServicesProvider,
      Provider<SSOAPIServices> ssoapiServicesProvider,
      Provider<ESearchAPIServices> eSearchAPIServicesProvider,
      Provider<PortfolioDataDao> portfolioDataDaoProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.nodeApiServiceProvider = nodeApiServiceProvider;
    this.portfolioAPIServicesProvider = portfolioAPIServicesProvider;
    this.ssoapiServicesProvider = ssoapiServicesProvider;
    this.eSearchAPIServicesProvider = eSearchAPIServicesProvider;
    this.portfolioDataDaoProvider = portfolioDataDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppRepository get() {
    // Java evaluates arguments left to right, so the dependencies are fetched from the REST
    // service through to the preferences helper before the module method runs. An exception from
    // any Provider stops the call before AppModule is reached.
    return provideRepository(apiServiceProvider.get(), nodeApiServiceProvider.get(), portfolioAPIServicesProvider.get(), ssoapiServicesProvider.get(), eSearchAPIServicesProvider.get(), portfolioDataDaoProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory holds the particular Providers it was
   * given.
   */
  public static AppModule_ProvideRepositoryFactory create(Provider<RestApiService> apiServiceProvider,
      Provider<NodeAPIService> nodeApiServiceProvider,
      Provider<PortfolioAPIServices> portfolioAPIServicesProvider,
      Provider<SSOAPIServices> ssoapiServicesProvider,
      Provider<ESearchAPIServices> eSearchAPIServicesProvider,
      Provider<PortfolioDataDao> portfolioDataDaoProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    return new AppModule_ProvideRepositoryFactory(apiServiceProvider, nodeApiServiceProvider, portfolioAPIServicesProvider, ssoapiServicesProvider, eSearchAPIServicesProvider, portfolioDataDaoProvider, preferencesProvider);
  }

  public static AppRepository provideRepository(RestApiService apiService,
      NodeAPIService nodeApiService, PortfolioAPIServices portfolioAPIServices,
      SSOAPIServices ssoapiServices, ESearchAPIServices eSearchAPIServices,
      PortfolioDataDao portfolioDataDao, PreferenceHelper preferenceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(apiService, nodeApiService, portfolioAPIServices, ssoapiServices, eSearchAPIServices, portfolioDataDao, preferenceHelper));
  }
}
