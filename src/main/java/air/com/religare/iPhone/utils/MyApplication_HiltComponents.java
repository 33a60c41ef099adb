/*
 * Declares each Hilt scope as a nested abstract class whose interface list is the complete set of
 * injectors and entry points that scope offers. Child scopes are reached in a chain: SingletonC
 * creates ActivityRetainedC and ServiceC, ActivityRetainedC creates ActivityC, ActivityC creates
 * FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. Each step goes through a builder
 * entry point that the parent implements, and each child offers its own nested Builder. Code such
 * as Hilt_MyApplication casts a component object straight to an injector interface. An injector
 * interface missing from its scope's list therefore makes that cast fail at run time, not at build
 * time.
 */
package air.com.religare.iPhone.utils;

import air.com.religare.iPhone.BasePostLoginActivity_GeneratedInjector;
import air.com.religare.iPhone.MainActivity_GeneratedInjector;
import air.com.religare.iPhone.markets.index.IndexDetailFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchDashboardFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchInvestorFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchTraderFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.OrderBookFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.TradeBookFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.analysis.GQAnalysisFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.futures.GQFutureFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQNewsAnnouncementFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQSmallTVChartFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GetQuoteOverviewFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.holdinglist.HoldingFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.GtdOrderDetailBottomSheetFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.PortfolioFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioGainLossFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioMktValueFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioOverviewFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareBottomSheetFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareOffFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment_GeneratedInjector;
import air.com.religare.iPhone.mvvm.presentation.ui.watchlist.MyWatchlistFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component tree of the app, as Hilt declares it for MyApplication: one class per
 * component, each implementing the entry points that the Hilt runtime and the generated injectors
 * look up on it. DaggerMyApplication_HiltComponents_SingletonC implements them.
 */
public final class MyApplication_HiltComponents {
  /**
   * Only the nested types are used, so the outer class is never instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  /** Lives as long as the application: AppModule's singletons, and the builders of the retained and service components. */
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /** Survives configuration changes of one activity; it holds the activity's SavedStateHandleHolder. */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from the singleton component through the ActivityRetainedComponentBuilderEntryPoint
     * in SingletonC's list, so every retained component is a child of the one application
     * component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /** One per activity instance: injects the activities and hands out the ViewModel factory. */
  public abstract static class ActivityC implements BasePostLoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements. An
     * activity's component is therefore built from its retained component, and what it scopes is
     * dropped when the activity instance goes. BasePostLoginActivity and MainActivity are the only
     * activities injected from it.
     */
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /** One per fragment instance: injects every @AndroidEntryPoint fragment. */
  public abstract static class FragmentC implements IndexDetailFragment_GeneratedInjector,
      ResearchDashboardFragment_GeneratedInjector,
      ResearchInvestorFragment_GeneratedInjector,
      ResearchTraderFragment_GeneratedInjector,
      OrderBookFragment_GeneratedInjector,
      TradeBookFragment_GeneratedInjector,
      GetQuoteParentFragment_GeneratedInjector,
      GQAnalysisFragment_GeneratedInjector,
      GQFutureFragment_GeneratedInjector,
      GQOptionChainFragment_GeneratedInjector,
      GQNewsAnnouncementFragment_GeneratedInjector,
      GQSmallTVChartFragment_GeneratedInjector,
      GetQuoteOverviewFragment_GeneratedInjector,
      HoldingFragment_GeneratedInjector,
      GtdOrderDetailBottomSheetFragment_GeneratedInjector,
      PortfolioFragment_GeneratedInjector,
      PortfolioGainLossFragment_GeneratedInjector,
      PortfolioMktValueFragment_GeneratedInjector,
      PortfolioOverviewFragment_GeneratedInjector,
      PortfolioSegmentFragment_GeneratedInjector,
      PositionSquareBottomSheetFragment_GeneratedInjector,
      PositionSquareOffFragment_GeneratedInjector,
      PositionsFragment_GeneratedInjector,
      MyWatchlistFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /** One per @HiltViewModel instance: the map from ViewModel class to its provider. */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Extends Hilt's ViewModelComponentBuilder, the builder type Hilt's ViewModel factory works
     * with. ViewModelC lists only the factories entry point, so a ViewModel gets its dependencies
     * through constructor injection, not through an injector interface.
     */
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no app injector interfaces, so no view in the app gets members injected from this scope.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilderEntryPoint on ActivityC, which makes an activity's
     * component the parent of views placed directly in that activity.
     */
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Also lists no app injectors. It is the scope for views inflated inside a fragment, a child of
   * FragmentC and not of ActivityC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no app injector interfaces, so no service is injected.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint on SingletonC, so services are
     * children of the application component directly, with no activity in between.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
