/*
 * Exposes the Application as a Context by pulling it from appProvider inside get() and passing it
 * to AppModule.INSTANCE.provideApplication, which builds the value. The constructor and create()
 * only store the provider, so no Application is requested until get() runs.
 */
package air.com.religare.iPhone.mvvm.di;

import android.app.Application;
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
public final class AppModule_ProvideApplicationFactory implements Factory<Context> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideApplicationFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideApplication(appProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideApplicationFactory(appProvider);
  }

  /**
   * Static so a caller that already holds an Application can skip the provider; a null result from
   * the module raises NullPointerException rather than being returned.
   */
  public static Context provideApplication(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(app));
  }
}
