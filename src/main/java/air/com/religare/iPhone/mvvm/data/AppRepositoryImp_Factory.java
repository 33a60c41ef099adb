/*
 * Dagger factory that builds AppRepositoryImp from seven dependencies: five API service
 * interfaces, a portfolio DAO and a preference helper. The component obtains the factory through
 * create, passing one provider per dependency, and calls get whenever it needs a repository; get
 * resolves each provider and forwards the values to newInstance, which calls the constructor.
 * newInstance can also be called directly with dependencies already in hand.
 */
package air.com.religare.iPhone.mvvm.data;

import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper;
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService;
import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.RestApiService;
import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices;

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
public final class AppRepositoryImp_Factory implements Factory<AppRepositoryImp> {
  // Providers are stored unresolved; nothing is fetched from them until get runs.
  private final Provider<RestApiService> apiServiceProvider;

  private final Provider<NodeAPIService> nodeApiServiceProvider;

  private final Provider<PortfolioAPIServices> portfolioApiServiceProvider;

  private final Provider<SSOAPIServices> ssoApiServiceProvider;

  private final Provider<ESearchAPIServices> eSearchAPIServicesProvider;

  private final Provider<PortfolioDataDao> portfolioDataDaoProvider;

  // Supplies the PreferenceHelper that is passed last to the constructor.
  private final Provider<PreferenceHelper> sharedPreferencesProvider;

  public AppRepositoryImp_Factory(Provider<RestApiService> apiServiceProvider,
      Provider<NodeAPIService> nodeApiServiceProvider,
      Provider<PortfolioAPIServices> portfolioApiServiceProvider,
      Provider<SSOAPIServices> ssoApiServiceProvider,
      Provider<ESearchAPIServices> eSearchAPIServicesProvider,
      Provider<PortfolioDataDao> portfolioDataDaoProvider,
      Provider<PreferenceHelper> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.nodeApiServiceProvider = nodeApiServiceProvider;
    this.portfolioApiServiceProvider = portfolioApiServiceProvider;
    this.ssoApiServiceProvider = ssoApiServiceProvider;
    this.eSearchAPIServicesProvider = eSearchAPIServicesProvider;
    this.portfolioDataDaoProvider = portfolioDataDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Each call resolves all seven providers in field order and constructs a new AppRepositoryImp;
  // this class keeps no instance, so any reuse depends on the providers and the component.
  @Override
  public AppRepositoryImp get() {
    return newInstance(apiServiceProvider.get(), nodeApiServiceProvider.get(), portfolioApiServiceProvider.get(), ssoApiServiceProvider.get(), eSearchAPIServicesProvider.get(), portfolioDataDaoProvider.get(), sharedPreferencesProvider.get());
  }

  // Only wraps the providers; no dependency is resolved here.
  public static AppRepositoryImp_Factory create(Provider<RestApiService> apiServiceProvider,
      Provider<NodeAPIService> nodeApiServiceProvider,
      Provider<PortfolioAPIServices> portfolioApiServiceProvider,
      Provider<SSOAPIServices> ssoApiServiceProvider,
      Provider<ESearchAPIServices> eSearchAPIServicesProvider,
      Provider<PortfolioDataDao> portfolioDataDaoProvider,
      Provider<PreferenceHelper> sharedPreferencesProvider) {
    return new AppRepositoryImp_Factory(apiServiceProvider, nodeApiServiceProvider, portfolioApiServiceProvider, ssoApiServiceProvider, eSearchAPIServicesProvider, portfolioDataDaoProvider, sharedPreferencesProvider);
  }

  // Argument order matches the AppRepositoryImp constructor, so adding or reordering a dependency
  // there needs the same change here, in get, and in the constructor and create parameter lists.
  public static AppRepositoryImp newInstance(RestApiService apiService,
      NodeAPIService nodeApiService, PortfolioAPIServices portfolioApiService,
      SSOAPIServices ssoApiService, ESearchAPIServices eSearchAPIServices,
      PortfolioDataDao portfolioDataDao, PreferenceHelper sharedPreferences) {
    return new AppRepositoryImp(apiService, nodeApiService, portfolioApiService, ssoApiService, eSearchAPIServices, portfolioDataDao, sharedPreferences);
  }
}
