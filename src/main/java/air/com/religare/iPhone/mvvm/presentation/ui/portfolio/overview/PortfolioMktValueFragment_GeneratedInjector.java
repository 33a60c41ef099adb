/*
 * Gives Hilt's fragment component, through @InstallIn(FragmentComponent.class), a member-injection
 * method for PortfolioMktValueFragment; the component implements this interface, and calling the
 * method fills the fragment's injected fields from its bindings.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = PortfolioMktValueFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PortfolioMktValueFragment_GeneratedInjector {
  void injectPortfolioMktValueFragment(PortfolioMktValueFragment portfolioMktValueFragment);
}
