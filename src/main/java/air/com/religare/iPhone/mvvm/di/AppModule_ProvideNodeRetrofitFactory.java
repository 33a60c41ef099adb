/*
 * Builds the Retrofit tagged with the NodeAPIs qualifier name by taking an OkHttpClient from
 * okHttpClientProvider inside get() and letting AppModule.INSTANCE.provideNodeRetrofit configure
 * it. The provider is only stored by the constructor and create(), so the client is first
 * requested when get() runs.
 */
package air.com.religare.iPhone.mvvm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.NodeAPIs")
@DaggerGenerated
public final class AppModule_ProvideNodeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideNodeRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNodeRetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvideNodeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideNodeRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Each call reaches the module anew; a null Retrofit throws NullPointerException.
   */
  public static Retrofit provideNodeRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNodeRetrofit(okHttpClient));
  }
}
