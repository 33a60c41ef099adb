package air.com.religare.iPhone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity. Its own base, BasePostLoginActivity, is already a Hilt activity and
 * owns the component manager, so this class only replaces the injection with MainActivity's.
 */
public abstract class Hilt_MainActivity extends BasePostLoginActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Overrides the base's inject, so both listeners end here and MainActivity is injected once,
    // with its base's fields too.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
