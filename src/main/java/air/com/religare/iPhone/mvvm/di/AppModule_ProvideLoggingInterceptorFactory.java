/*
 * Supplies Dagger with the HttpLoggingInterceptor from AppModule.provideLoggingInterceptor. Both
 * get and the static method call the module on each call, and a null result fails
 * checkNotNullFromProvides with an exception. create hands back one shared factory, since the
 * factory keeps no state.
 */
package air.com.religare.iPhone.mvvm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Singleton scope is recorded here, but this factory holds no instance; the component caches the
 * interceptor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static AppModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, that is on the first create call, by the JVM's class
     * initialisation.
     */
    static final AppModule_ProvideLoggingInterceptorFactory INSTANCE = new AppModule_ProvideLoggingInterceptorFactory();
  }
}
