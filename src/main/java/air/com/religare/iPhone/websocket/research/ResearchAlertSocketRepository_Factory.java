/*
 * Supplies new ResearchAlertSocketRepository instances to the dependency graph through a factory
 * that needs no inputs. One shared factory object sits in a nested holder, and each get call
 * builds a fresh repository through newInstance.
 */
package air.com.religare.iPhone.websocket.research;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records singleton scope, but get itself caches nothing and returns a new repository
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResearchAlertSocketRepository_Factory implements Factory<ResearchAlertSocketRepository> {
  @Override
  public ResearchAlertSocketRepository get() {
    return newInstance();
  }

  public static ResearchAlertSocketRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResearchAlertSocketRepository newInstance() {
    return new ResearchAlertSocketRepository();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which class initialization makes lazy and runs
     * only once.
     */
    private static final ResearchAlertSocketRepository_Factory INSTANCE = new ResearchAlertSocketRepository_Factory();
  }
}
