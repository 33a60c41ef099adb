/*
 * Links PortfolioSegmentFragment's base, which is built on BaseViewModelFragment, to its Hilt
 * component. The first attach wraps the host context and injects, so injected fields are ready
 * before onCreateView inflates the binding. When BaseViewModelFragment's viewModelStoreOwner is
 * this fragment, its lazy viewModel is built by the factory overridden here. One lazily made
 * component manager backs both generatedComponent and inject, and it needs the fragment to be
 * attached.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs;

import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.BaseViewModelFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PortfolioSegmentFragment. It gives the fragment a context that carries its
 * component, injects it once on attach through PortfolioSegmentFragment_GeneratedInjector and
 * makes its ViewModels through Hilt's factory.
 */
public abstract class Hilt_PortfolioSegmentFragment<VB extends ViewDataBinding, VM extends ViewModel> extends BaseViewModelFragment<VB, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Fixed when componentContext is made. When true, getContext returns the stale wrapper after
   * detach rather than null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the lock-free first check in componentManager sees only a finished manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes sure the injector runs just once per instance.
   */
  private boolean injected = false;

  Hilt_PortfolioSegmentFragment() {
    super();
  }

  /**
   * super.onAttach(activity) runs before injection, so the superclass's attach code sees injected
   * fields unset.
   */
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment that comes back to a different activity would keep the old component.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * For an activity host, the framework's onAttach(Context) calls onAttach(Activity), so injection
   * has normally run inside this super call and the calls below do nothing.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Must be super.getContext: the overriding getContext would call back into this method and
      // recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, the fragment reports no context, as an unwrapped fragment would.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers a getContext call that comes before onAttach has made the wrapper, for example from
    // the superclass's attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives the segment's inflated views a context that carries this fragment, so they
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation, calls skip the lock, and the inner check
    // stops a second creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated attach, or a retry after the injector
      // throws, does not run it again.
      injected = true;
      ((PortfolioSegmentFragment_GeneratedInjector) this.generatedComponent()).injectPortfolioSegmentFragment(UnsafeCasts.<PortfolioSegmentFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModel classes that Hilt's factory does not know are passed to the superclass's default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
