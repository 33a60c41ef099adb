/*
 * Assembles the shared OkHttpClient from three inputs: a HttpLoggingInterceptor, the
 * HeaderInterceptor from AppModule_ProvideHeaderInterceptorFactory, and a Context tagged with the
 * ApplicationContext qualifier. The constructor and create() only store the three providers; get()
 * resolves all of them and passes the results to AppModule.INSTANCE.provideOkHttpClient. The
 * Retrofit factories in this package each take an OkHttpClient provider, so this binding sits
 * beneath all of them.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.HeaderInterceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Holds the three input providers in the same order that get() and provideOkHttpClient expect
   * them.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Context> contextProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the logging, header and context providers are
    // queried in that order; a failure in an earlier provider stops the later ones from being
    // called.
    return provideOkHttpClient(loggingInterceptorProvider.get(), headerInterceptorProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, headerInterceptorProvider, contextProvider);
  }

  /**
   * Static so callers holding all three objects can build a client directly; a null client from
   * the module throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(loggingInterceptor, headerInterceptor, context));
  }
}
