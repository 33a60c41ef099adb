package air.com.religare.iPhone.utils;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

/**
 * Hilt base of MyApplication. It builds the singleton component on first use and holds it for the
 * life of the process; activities and fragments reach it through getApplication().
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The component implements the injector of every @AndroidEntryPoint activity and fragment, so it
   * compiles only once all of them do. It is therefore looked up by name rather than named here:
   * this Application, and every class that uses it, stays in the build while a screen does not
   * compile yet; the component is still built the first time anything asks for it.
   */
  private static final String COMPONENT = "air.com.religare.iPhone.utils.DaggerMyApplication_HiltComponents_SingletonC";

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Same calls as DaggerMyApplication_HiltComponents_SingletonC.builder()
      //     .applicationContextModule(new ApplicationContextModule(this)).build()
      try {
        Object builder = Class.forName(COMPONENT).getMethod("builder").invoke(null);
        builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
            .invoke(builder, new ApplicationContextModule(Hilt_MyApplication.this));
        return builder.getClass().getMethod("build").invoke(builder);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("The Hilt component " + COMPONENT + " is not in the build", e);
      }
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection happen at most once per instance.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
