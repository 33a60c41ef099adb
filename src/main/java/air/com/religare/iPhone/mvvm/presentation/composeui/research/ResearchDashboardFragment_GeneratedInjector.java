/*
 * Hilt entry point, installed in the fragment component, through which ResearchDashboardFragment
 * receives its injected members.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResearchDashboardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResearchDashboardFragment_GeneratedInjector {
  void injectResearchDashboardFragment(ResearchDashboardFragment researchDashboardFragment);
}
