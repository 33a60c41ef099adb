/*
 * Hilt entry point in the fragment component that lets GQSmallTVChartFragment be member-injected.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GQSmallTVChartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GQSmallTVChartFragment_GeneratedInjector {
  void injectGQSmallTVChartFragment(GQSmallTVChartFragment gQSmallTVChartFragment);
}
