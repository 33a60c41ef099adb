/*
 * Supplies the PortfolioDataDao. It gets an AppRoomDatabase from its Provider, asks
 * AppModule.INSTANCE.provideUserDao for the DAO, and rejects a null result.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.local.roomdb.AppRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserDaoFactory implements Factory<PortfolioDataDao> {
  private final Provider<AppRoomDatabase> dbProvider;

  public AppModule_ProvideUserDaoFactory(Provider<AppRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PortfolioDataDao get() {
    // Each call first obtains the database and then the DAO, so a failure in the database Provider
    // surfaces here before the module runs.
    return provideUserDao(dbProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(Provider<AppRoomDatabase> dbProvider) {
    return new AppModule_ProvideUserDaoFactory(dbProvider);
  }

  public static PortfolioDataDao provideUserDao(AppRoomDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDao(db));
  }
}
