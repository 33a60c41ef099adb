/*
 * Supplies the RestApiService by taking a Retrofit from retrofitProvider in get() and passing it
 * to AppModule.INSTANCE.provideMCGApiService. It lists the McgRESTAPIs qualifier name, which
 * AppModule_ProvideMCGRetrofitFactory also lists, so the name rather than the Retrofit type tells
 * the two McgRESTAPIs bindings apart from the other Retrofit-based ones.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.RestApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.McgRESTAPIs")
@DaggerGenerated
public final class AppModule_ProvideMCGApiServiceFactory implements Factory<RestApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideMCGApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApiService get() {
    return provideMCGApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideMCGApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideMCGApiServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws NullPointerException; no instance is kept between calls.
   */
  public static RestApiService provideMCGApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCGApiService(retrofit));
  }
}
