/*
 * Builds the app's object graph as a chain of nested components: builder() takes the
 * ApplicationContextModule and returns one SingletonCImpl, which hands out the activity-retained
 * component, which hands out activity components, which in turn hand out fragment, view and
 * ViewModel components. The singleton component holds the DoubleCheck providers for the network,
 * storage and repository objects, and the child components that need them keep a reference upward
 * so lookups reach the same cached instances. Each child builder throws unless its required
 * instance was set first, and the singleton providers are wired in dependency order. ViewModels
 * come from a fresh ViewModel component whose use cases all wrap the one shared AppRepository.
 */
package air.com.religare.iPhone.utils;

import air.com.religare.iPhone.BasePostLoginActivity;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.markets.index.IndexDetailFragment;
import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper;
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao;
import air.com.religare.iPhone.mvvm.data.local.roomdb.AppRoomDatabase;
import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.HeaderInterceptor;
import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService;
import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices;
import air.com.religare.iPhone.mvvm.data.remote.RestApiService;
import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideDatabaseFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideESearchApiServiceFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideESearchRetrofitFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideHeaderInterceptorFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideLoggingInterceptorFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideMCGApiServiceFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideMCGRetrofitFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideNodeApiServiceFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideNodeRetrofitFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideOkHttpClientFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvidePortfolioNodeApiServiceFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvidePortfolioNodeRetrofitFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvidePortfolioSSOApiServiceFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvidePortfolioSSORetrofitFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideRepositoryFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideResearchAlertSocketRepositoryFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideSharedPreferencesFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideSharedPreferencesHelperFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideTokenProviderFactory;
import air.com.religare.iPhone.mvvm.di.AppModule_ProvideUserDaoFactory;
import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider;
import air.com.religare.iPhone.mvvm.domain.AppRepository;
import air.com.religare.iPhone.mvvm.domain.GetQuoteUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.HoldingUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.OrderBookUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.PortfolioUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.PositionDetailsUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.ResearchUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.ScripNameUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.TradeBookUseCase_Factory;
import air.com.religare.iPhone.mvvm.domain.WatchlistUseCase_Factory;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchDashboardFragment;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchInvestorFragment;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchTraderFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.OrderBookFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.TradeBookFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.analysis.GQAnalysisFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.futures.GQFutureFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQNewsAnnouncementFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQSmallTVChartFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GetQuoteOverviewFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.holdinglist.HoldingFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.GtdOrderDetailBottomSheetFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.PortfolioFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioGainLossFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioMktValueFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.PortfolioOverviewFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareBottomSheetFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareOffFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.watchlist.MyWatchlistFragment;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel_Factory;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel_HiltModules;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The component implementations of MyApplication_HiltComponents, written in the form Dagger gives
 * them: the singleton component builds AppModule's objects through the AppModule_*Factory classes,
 * each kept in a DoubleCheck so that @Singleton bindings are made once; the activity and fragment
 * components inject the @AndroidEntryPoint classes through their _GeneratedInjector interfaces; the
 * ViewModel component makes every @HiltViewModel through its _Factory, keyed as its _HiltModules
 * declares it, for HiltViewModelFactory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  // Private so that no instance exists; the only way in is the static builder() method.
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new, independent Builder, so two built components would each hold their
  // own set of singletons; sharing happens only inside one component.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until applicationContextModule(...) is called, and build() refuses to run while it is
     * still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module; calling this twice simply keeps
     * the later module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the module was never set. Every call
     * constructs a new SingletonCImpl, so build() should be called once and the result reused.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // A new one is made on every retainedComponentBuilder() call; it carries the singleton component
  // forward so the retained component, and all activity components under it, read the same
  // providers.
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required: build() fails unless savedStateHandleHolder(...) was called with a non-null value
     * first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with a NullPointerException instead of failing later in build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // The holder is checked for presence and then passed to ActivityRetainedCImpl, which keeps
      // only the singleton reference and its own lifecycle provider.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Holds both parents so the activity component it builds can reach the singleton providers; a
  // fresh builder comes from each activityComponentBuilder() call.
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be set through activity(...) before build(); it stays null otherwise.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped, so the order is always
      // activity(...) then build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Keeps only the activity component: a fragment reaches the ViewModel key map and ViewModel
  // component builder through it rather than through the singleton directly.
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityCImpl, fragment);
    }
  }

  // Builds the component for a view that sits inside a fragment; it is obtained only from
  // FragmentCImpl.viewWithFragmentComponentBuilder().
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(FragmentCImpl fragmentCImpl) {
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // The view must be set first; the resulting component offers no bindings of its own.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(fragmentCImpl, view);
    }
  }

  // Builds the component for a view attached directly to an activity; obtained only from
  // ActivityCImpl.viewComponentBuilder().
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      // The view must be set first or build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(activityCImpl, view);
    }
  }

  // Used by Hilt's ViewModel factory, which sets the SavedStateHandle and ViewModelLifecycle and
  // calls build() once per ViewModel it creates.
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected here with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both values are required, in either order, before build(); a missing one throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component is given only the singleton component; none of the ViewModel providers
      // in ViewModelCImpl take the SavedStateHandle or lifecycle.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  // Holds no parent reference, because the service component it builds reads nothing from the
  // singleton component.
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // The service must be set before build() even though ServiceCImpl is constructed without it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  // Has no fields or methods, so it supplies no bindings beyond what its base type declares.
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private ViewWithFragmentCImpl(FragmentCImpl fragmentCImpl, View view) {
    }
  }

  // Keeps only the activity component, to which it delegates ViewModel factory lookups.
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.activityCImpl = activityCImpl;
    }

    /**
     * A fragment's ViewModels are made with the same keys and ViewModel component builder as its
     * activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, each bound to this fragment component.
      return new ViewWithFragmentCBuilder(this);
    }

    // None of the @AndroidEntryPoint fragments has @Inject fields, so each injection sets nothing;
    // what Hilt gives them is the component context and the ViewModel factory of their Hilt base.

    @Override
    public void injectIndexDetailFragment(IndexDetailFragment indexDetailFragment) {
    }

    /**
     * Like every fragment injector in this class, the body is empty; calling it has no effect on
     * the fragment's fields.
     */
    @Override
    public void injectResearchDashboardFragment(ResearchDashboardFragment researchDashboardFragment) {
    }

    @Override
    public void injectResearchInvestorFragment(ResearchInvestorFragment researchInvestorFragment) {
    }

    @Override
    public void injectResearchTraderFragment(ResearchTraderFragment researchTraderFragment) {
    }

    @Override
    public void injectOrderBookFragment(OrderBookFragment orderBookFragment) {
    }

    @Override
    public void injectTradeBookFragment(TradeBookFragment tradeBookFragment) {
    }

    @Override
    public void injectGetQuoteParentFragment(GetQuoteParentFragment getQuoteParentFragment) {
    }

    @Override
    public void injectGQAnalysisFragment(GQAnalysisFragment gQAnalysisFragment) {
    }

    @Override
    public void injectGQFutureFragment(GQFutureFragment gQFutureFragment) {
    }

    @Override
    public void injectGQOptionChainFragment(GQOptionChainFragment gQOptionChainFragment) {
    }

    @Override
    public void injectGQNewsAnnouncementFragment(GQNewsAnnouncementFragment gQNewsAnnouncementFragment) {
    }

    @Override
    public void injectGQSmallTVChartFragment(GQSmallTVChartFragment gQSmallTVChartFragment) {
    }

    @Override
    public void injectGetQuoteOverviewFragment(GetQuoteOverviewFragment getQuoteOverviewFragment) {
    }

    @Override
    public void injectHoldingFragment(HoldingFragment holdingFragment) {
    }

    @Override
    public void injectGtdOrderDetailBottomSheetFragment(GtdOrderDetailBottomSheetFragment gtdOrderDetailBottomSheetFragment) {
    }

    @Override
    public void injectPortfolioFragment(PortfolioFragment portfolioFragment) {
    }

    @Override
    public void injectPortfolioGainLossFragment(PortfolioGainLossFragment portfolioGainLossFragment) {
    }

    @Override
    public void injectPortfolioMktValueFragment(PortfolioMktValueFragment portfolioMktValueFragment) {
    }

    @Override
    public void injectPortfolioOverviewFragment(PortfolioOverviewFragment portfolioOverviewFragment) {
    }

    @Override
    public void injectPortfolioSegmentFragment(PortfolioSegmentFragment portfolioSegmentFragment) {
    }

    @Override
    public void injectPositionSquareBottomSheetFragment(PositionSquareBottomSheetFragment positionSquareBottomSheetFragment) {
    }

    @Override
    public void injectPositionSquareOffFragment(PositionSquareOffFragment positionSquareOffFragment) {
    }

    @Override
    public void injectPositionsFragment(PositionsFragment positionsFragment) {
    }

    @Override
    public void injectMyWatchlistFragment(MyWatchlistFragment myWatchlistFragment) {
    }
  }

  // Has no fields or methods, so a view attached to an activity gets no bindings from it.
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private ViewCImpl(ActivityCImpl activityCImpl, View viewParam) {
    }
  }

  // Keeps only the singleton component; each ViewModel component it builds is fed from there.
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key map and a new ViewModelCBuilder; the returned factory uses the
      // builder to make one ViewModel component per ViewModel it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /**
     * The classes that HiltViewModelFactory makes itself; any other ViewModel goes to the default
     * factory it wraps.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LazyClassKeyMap keys entries by class name strings so the ViewModel classes are looked up
      // only when queried. The expected size of 8 matches the eight put calls, and ImmutableMap's
      // build() throws IllegalArgumentException if two entries share a key, so adding a ViewModel
      // means one new, distinct entry here and a matching one in getHiltViewModelMap().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(8)
          .put(GetQuoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GetQuoteViewModel_HiltModules.KeyModule.provide())
          .put(HoldingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HoldingViewModel_HiltModules.KeyModule.provide())
          .put(NewPortfolioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewPortfolioViewModel_HiltModules.KeyModule.provide())
          .put(OrderBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderBookViewModel_HiltModules.KeyModule.provide())
          .put(PositionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PositionsViewModel_HiltModules.KeyModule.provide())
          .put(ResearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResearchViewModel_HiltModules.KeyModule.provide())
          .put(TradeBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TradeBookViewModel_HiltModules.KeyModule.provide())
          .put(WatchlistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WatchlistViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same construction as the builder inside getHiltInternalFactoryFactory(), so both paths
      // create ViewModel components backed by the same singleton providers.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call, each tied to this activity component.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder per call, each tied to this activity component.
      return new ViewCBuilder(this);
    }

    @Override
    public void injectBasePostLoginActivity(BasePostLoginActivity basePostLoginActivity) {
      // No member of BasePostLoginActivity is injected: it has no @Inject fields.
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // No member of MainActivity is injected: it has no @Inject fields.
    }
  }

  // Holds one provider per ViewModel class; since a fresh instance is built for each ViewModel,
  // these providers are also rebuilt each time, which is cheap because they only wrap singleton
  // providers.
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    /**
     * Not scoped, so every get() returns a new GetQuoteViewModel.
     */
    private final Provider<GetQuoteViewModel> getQuoteViewModelProvider;

    private final Provider<HoldingViewModel> holdingViewModelProvider;

    private final Provider<NewPortfolioViewModel> newPortfolioViewModelProvider;

    private final Provider<OrderBookViewModel> orderBookViewModelProvider;

    private final Provider<PositionsViewModel> positionsViewModelProvider;

    private final Provider<ResearchViewModel> researchViewModelProvider;

    private final Provider<TradeBookViewModel> tradeBookViewModelProvider;

    private final Provider<WatchlistViewModel> watchlistViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      // Unscoped: each provider makes a new ViewModel, with new use cases around the one
      // repository of the singleton component.
      this.getQuoteViewModelProvider = GetQuoteViewModel_Factory.create(GetQuoteUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // HoldingUseCase is created through its factory on each get(), sharing only the cached
      // repository.
      this.holdingViewModelProvider = HoldingViewModel_Factory.create(HoldingUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // Besides its use case, NewPortfolioViewModel receives the Application from the singleton
      // component's unscoped application provider.
      this.newPortfolioViewModelProvider = NewPortfolioViewModel_Factory.create(singletonCImpl.provideApplicationProvider, PortfolioUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // A new OrderBookUseCase wraps the same repository for each ViewModel.
      this.orderBookViewModelProvider = OrderBookViewModel_Factory.create(OrderBookUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // PositionsViewModel's dependency is built by PositionDetailsUseCase_Factory, again over the
      // shared repository.
      this.positionsViewModelProvider = PositionsViewModel_Factory.create(PositionDetailsUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // The research alert socket repository provider is not wrapped in DoubleCheck, so nothing
      // here caches it; each get() calls the module's provide method.
      this.researchViewModelProvider = ResearchViewModel_Factory.create(ResearchUseCase_Factory.create(singletonCImpl.provideRepositoryProvider), AppModule_ProvideResearchAlertSocketRepositoryFactory.create());
      // TradeBookUseCase wraps the same repository, created anew per ViewModel.
      this.tradeBookViewModelProvider = TradeBookViewModel_Factory.create(TradeBookUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
      // WatchlistViewModel takes two use cases; both read from the same singleton repository, so
      // they see the same underlying data sources.
      this.watchlistViewModelProvider = WatchlistViewModel_Factory.create(WatchlistUseCase_Factory.create(singletonCImpl.provideRepositoryProvider), ScripNameUseCase_Factory.create(singletonCImpl.provideRepositoryProvider));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys here must name the same eight classes as getViewModelKeys(), because the factory
      // consults that key set before looking up a provider in this map. The raw Provider casts
      // only widen each typed provider to Provider<ViewModel>; a duplicate key makes build() throw
      // IllegalArgumentException.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8)
          .put(GetQuoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) getQuoteViewModelProvider)
          .put(HoldingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) holdingViewModelProvider)
          .put(NewPortfolioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) newPortfolioViewModelProvider)
          .put(OrderBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) orderBookViewModelProvider)
          .put(PositionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) positionsViewModelProvider)
          .put(ResearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) researchViewModelProvider)
          .put(TradeBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tradeBookViewModelProvider)
          .put(WatchlistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) watchlistViewModelProvider)
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no ViewModel here is created through an assisted factory with creation-time
      // arguments.
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  // Lives across activity recreation, so the lifecycle object it caches is shared by every
  // activity component built from it.
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes the ActivityRetainedLifecycle once, on first request, and returns that
      // same object afterward within this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself as the parent so activity components built here belong to this retained
      // scope.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Has no members, so services get no bindings from this component.
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private ServiceCImpl() {
    }
  }

  // Owns the app-wide providers; every child component ultimately reads these fields.
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Not wrapped in DoubleCheck; each get() goes straight to ApplicationContextModule.
     */
    private final Provider<Context> provideContextProvider;

    /**
     * Also unscoped here; NewPortfolioViewModel is its only user in this class.
     */
    private final Provider<Application> provideApplicationProvider;

    private final Provider<SharedPreferences> provideSharedPreferencesProvider;

    private final Provider<PreferenceHelper> provideSharedPreferencesHelperProvider;

    private final Provider<AccessTokenProvider> provideTokenProvider;

    private final Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * One OkHttpClient, carrying both interceptors, backs all five Retrofit providers below.
     */
    private final Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Five Retrofit providers share this type and are kept apart only by field; each API service
     * provider is wired to exactly one of them.
     */
    private final Provider<Retrofit> provideMCGRetrofitProvider;

    private final Provider<RestApiService> provideMCGApiServiceProvider;

    private final Provider<Retrofit> provideNodeRetrofitProvider;

    private final Provider<NodeAPIService> provideNodeApiServiceProvider;

    private final Provider<Retrofit> providePortfolioNodeRetrofitProvider;

    private final Provider<PortfolioAPIServices> providePortfolioNodeApiServiceProvider;

    private final Provider<Retrofit> providePortfolioSSORetrofitProvider;

    private final Provider<SSOAPIServices> providePortfolioSSOApiServiceProvider;

    private final Provider<Retrofit> provideESearchRetrofitProvider;

    private final Provider<ESearchAPIServices> provideESearchApiServiceProvider;

    private final Provider<AppRoomDatabase> provideDatabaseProvider;

    private final Provider<PortfolioDataDao> provideUserDaoProvider;

    /**
     * The single repository that all ViewModel use cases wrap; it pulls together the five API
     * services, the DAO and the preference helper.
     */
    private final Provider<AppRepository> provideRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Nothing is made here: each DoubleCheck makes its object on the first get() and keeps it.
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      // Built from the same module parameter as the context provider.
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
      // Fields must be assigned in this order: each factory captures earlier fields, and
      // referencing one that is still unassigned would pass null into the factory.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(provideContextProvider));
      // The preference helper depends on the cached SharedPreferences, so both are made together
      // on the helper's first get().
      this.provideSharedPreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesHelperFactory.create(provideSharedPreferencesProvider));
      // The token provider is built from the context and then fed into the header interceptor on
      // the next line.
      this.provideTokenProvider = DoubleCheck.provider(AppModule_ProvideTokenProviderFactory.create(provideContextProvider));
      // Because both are DoubleCheck, the header interceptor and token provider are each made once
      // and shared by every request the client sends.
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHeaderInterceptorFactory.create(provideTokenProvider));
      // No dependencies, so it is created on first use with only the module's own settings.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideLoggingInterceptorFactory.create());
      // The client needs the logging interceptor, header interceptor and context; the first get()
      // of any API service triggers construction of all three.
      this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(provideLoggingInterceptorProvider, provideHeaderInterceptorProvider, provideContextProvider));
      // Each Retrofit/service pair follows the same pattern: the Retrofit provider wraps the
      // shared client and the service provider wraps that Retrofit, both cached.
      this.provideMCGRetrofitProvider = DoubleCheck.provider(AppModule_ProvideMCGRetrofitFactory.create(provideOkHttpClientProvider));
      this.provideMCGApiServiceProvider = DoubleCheck.provider(AppModule_ProvideMCGApiServiceFactory.create(provideMCGRetrofitProvider));
      this.provideNodeRetrofitProvider = DoubleCheck.provider(AppModule_ProvideNodeRetrofitFactory.create(provideOkHttpClientProvider));
      this.provideNodeApiServiceProvider = DoubleCheck.provider(AppModule_ProvideNodeApiServiceFactory.create(provideNodeRetrofitProvider));
      // Same pattern again, with its own Retrofit instance built over the shared client.
      this.providePortfolioNodeRetrofitProvider = DoubleCheck.provider(AppModule_ProvidePortfolioNodeRetrofitFactory.create(provideOkHttpClientProvider));
      this.providePortfolioNodeApiServiceProvider = DoubleCheck.provider(AppModule_ProvidePortfolioNodeApiServiceFactory.create(providePortfolioNodeRetrofitProvider));
      this.providePortfolioSSORetrofitProvider = DoubleCheck.provider(AppModule_ProvidePortfolioSSORetrofitFactory.create(provideOkHttpClientProvider));
      this.providePortfolioSSOApiServiceProvider = DoubleCheck.provider(AppModule_ProvidePortfolioSSOApiServiceFactory.create(providePortfolioSSORetrofitProvider));
      this.provideESearchRetrofitProvider = DoubleCheck.provider(AppModule_ProvideESearchRetrofitFactory.create(provideOkHttpClientProvider));
      this.provideESearchApiServiceProvider = DoubleCheck.provider(AppModule_ProvideESearchApiServiceFactory.create(provideESearchRetrofitProvider));
      // The database is created lazily from the context on the first DAO request.
      this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(provideContextProvider));
      // The DAO is cached, so every repository call works through one DAO from one database
      // instance.
      this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(provideDatabaseProvider));
      // The first get() builds the whole chain: for example, it creates the five API services,
      // which create their five Retrofit instances over one OkHttpClient, which creates the
      // logging interceptor, header interceptor and token provider, then the DAO, database,
      // preference helper and SharedPreferences. Later calls return the cached repository.
      this.provideRepositoryProvider = DoubleCheck.provider(AppModule_ProvideRepositoryFactory.create(provideMCGApiServiceProvider, provideNodeApiServiceProvider, providePortfolioNodeApiServiceProvider, providePortfolioSSOApiServiceProvider, provideESearchApiServiceProvider, provideUserDaoProvider, provideSharedPreferencesHelperProvider));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty, so no binding changes how Hilt handles a fragment's getContext(); its default
      // applies.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained-component builder per call, each tied to this singleton component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // The builder takes no reference to this component, matching ServiceCImpl's empty body.
      return new ServiceCBuilder();
    }

    /**
     * Empty body, so calling it sets nothing on the application instance.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }
  }
}
