package air.com.religare.iPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivity_GeneratedInjector {
  // Called from the activity's Hilt base class when its context becomes available, to fill its
  // injected fields from the activity component.
  void injectMainActivity(MainActivity mainActivity);
}
