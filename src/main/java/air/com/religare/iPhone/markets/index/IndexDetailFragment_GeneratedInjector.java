/*
 * A Hilt entry point installed in the fragment component. Through it Hilt injects the dependencies
 * of an IndexDetailFragment, and its one method takes the fragment to fill.
 */
package air.com.religare.iPhone.markets.index;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndexDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IndexDetailFragment_GeneratedInjector {
  void injectIndexDetailFragment(IndexDetailFragment indexDetailFragment);
}
