/*
 * Supplies an AccessTokenProvider built from a Context by AppModule.INSTANCE.provideTokenProvider.
 * get() fetches the Context first, and a null result raises an exception.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideTokenProviderFactory implements Factory<AccessTokenProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTokenProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokenProvider get() {
    // The Context Provider is queried on each call and a fresh module call follows, because
    // nothing is cached in this factory.
    return provideTokenProvider(contextProvider.get());
  }

  public static AppModule_ProvideTokenProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideTokenProviderFactory(contextProvider);
  }

  public static AccessTokenProvider provideTokenProvider(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenProvider(context));
  }
}
