/*
 * Inflates app layouts under Robolectric through their generated binding classes and checks the
 * bound fields. inflater() wraps the application in AppTheme so that themed attributes resolve.
 * The main layout is inflated with a FragmentActivity's inflater because it holds a fragment. The
 * checks read views through binding fields, findViewById and the root's tag.
 */
package air.com.religare.iPhone.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates screens' layouts through the app's own binding classes, as the screens do, and finds
 * their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    /**
     * The application context is wrapped with AppTheme; inflating with an unthemed context can
     * fail on layouts that use theme attributes.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void mainActivityViewBindingFindsItsDrawerToolbarAndContent() {
        // The drawer's container names its fragment (NavigationFragment), which only a
        // FragmentActivity can place: the layout is inflated in one, with a blank fragment there.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Any fragment class the layout names is built as a plain Fragment, so the navigation
        // fragment's own code never runs here.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return new Fragment();
            }
        });
        // cloneInContext keeps the activity's inflater, factories included, so the fragment tag
        // can still be handled while the wrapped context supplies AppTheme.
        ActivityMainBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater().cloneInContext(new ContextThemeWrapper(activity, R.style.AppTheme)));

        DrawerLayout drawer = binding.getRoot();
        // The navigation view must be a direct child of the DrawerLayout root for the drawer to
        // manage it.
        assertTrue(drawer.indexOfChild(binding.fragmentNavigationDrawer) >= 0);
        // the drawer view carries a start gravity, so the activity can open it
        binding.drawerLayout.openDrawer(binding.fragmentNavigationDrawer, false);
        // openDrawer was called with animation off, so the open state is already set when it is
        // checked.
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.fragmentNavigationDrawer));
        assertNotNull(binding.toolbar);
        // The content frame's binding field must refer to the view carrying the
        // framelayout_main_content id.
        assertEquals(R.id.framelayout_main_content, binding.framelayoutMainContent.getId());
    }

    @Test
    public void equityMarketDataBindingLayoutIsBoundByTheMapperWithItsFragmentContainers() {
        // DataBindingUtil picks the binding class through the generated mapper; a null parent with
        // attach set to false gives a detached root.
        FragmentEquityBinding binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_equity, null, false);

        // The mapper returns the Impl subclass for a data-binding layout, so this shows the layout
        // was processed as one.
        assertTrue(binding instanceof FragmentEquityBindingImpl);
        assertNotNull(binding.swipeRefreshOverview);
        assertNotNull(binding.nestedScrollView);
        assertNotNull(binding.floatingButton);
        View root = binding.getRoot();
        // Each of these fragment containers must exist in the inflated tree.
        for (int id : new int[] {R.id.fragment_index_container, R.id.fragment_heat_map, R.id.fragment_bulk_block,
                R.id.fragment_fii_dii, R.id.fragment_news_container}) {
            assertNotNull(root.findViewById(id));
        }
        // the mapper read the root's processed tag, and the binding cleared it
        assertEquals(null, root.getTag());
        // getBinding must map the root back to the very same binding object, compared by identity.
        assertTrue(DataBindingUtil.getBinding(root) == binding);
    }

    @Test
    public void holdingRowsBindBeforeTheirRowIsSetWithEmptyTexts() {
        // Both bindings run with no row variable set; the scrip names must come out as empty
        // strings instead of failing on the missing row.
        ConfirmBlockQtyDataBinding confirm = DataBindingUtil.inflate(inflater(), R.layout.layout_non_poa_confirm_block_qty_item, null, false);
        confirm.executePendingBindings();
        assertEquals("", confirm.txtScripName.getText().toString());
        MarginPledgeItemGroupDataBinding pledge = DataBindingUtil.inflate(inflater(), R.layout.layout_margin_pledge_item_group, null, false);
        pledge.executePendingBindings();
        assertEquals("", pledge.txtScripName.getText().toString());
    }
}
