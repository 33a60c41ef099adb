/*
 * Hilt entry point in the fragment component that is used to inject GQFutureFragment's members.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.futures;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GQFutureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GQFutureFragment_GeneratedInjector {
  void injectGQFutureFragment(GQFutureFragment gQFutureFragment);
}
