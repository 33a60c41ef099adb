/*
 * Supplies the NodeAPIService by fetching a Retrofit from retrofitProvider in get() and handing it
 * to AppModule.INSTANCE.provideNodeApiService. The NodeAPIs qualifier name matches the one on
 * AppModule_ProvideNodeRetrofitFactory, and that name is what separates this binding from the
 * ESearch, MCG and portfolio services that also take a Retrofit.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.NodeAPIs")
@DaggerGenerated
public final class AppModule_ProvideNodeApiServiceFactory implements Factory<NodeAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNodeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NodeAPIService get() {
    return provideNodeApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideNodeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNodeApiServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws NullPointerException rather than reaching callers.
   */
  public static NodeAPIService provideNodeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNodeApiService(retrofit));
  }
}
