/*
 * Produces the ESearchAPIServices client by fetching a Retrofit from retrofitProvider in get() and
 * handing it to AppModule.INSTANCE.provideESearchApiService, which does the construction. The
 * qualifier name ESearchAPIs listed here is the same one listed on
 * AppModule_ProvideESearchRetrofitFactory, whose output is a Retrofit.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.ESearchAPIs")
@DaggerGenerated
public final class AppModule_ProvideESearchApiServiceFactory implements Factory<ESearchAPIServices> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideESearchApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ESearchAPIServices get() {
    return provideESearchApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideESearchApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideESearchApiServiceFactory(retrofitProvider);
  }

  /**
   * Nothing is cached, so every get() makes a fresh module call; a null return throws
   * NullPointerException.
   */
  public static ESearchAPIServices provideESearchApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideESearchApiService(retrofit));
  }
}
