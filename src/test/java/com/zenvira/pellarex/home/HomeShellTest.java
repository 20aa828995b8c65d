/*
 * Checks the parent's main screen: logging in as a parent shows the index fragment, selecting a
 * tab hides the current fragment and shows the other one while swapping each tab's icon and text
 * color, and the first back press only shows a toast. After each selection the test drains the
 * main looper and runs pending fragment transactions, so the visibility checks see the finished
 * switch. Each tab's styling is read back through assertTab from the custom view the tab was
 * given.
 */
package com.zenvira.pellarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.pellarex.android.R;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.fragment.IndexFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsShareFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class HomeShellTest extends HomeTestBase {

    @Test
    public void parentTabsSwitchFragmentsAndRestyleAndFirstBackWarns() {
        MainActivity main = logIn(PARENT_PHONE, PASSWORD, 1);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment index = fragment(main, IndexFragment.class);
        assertTrue(index.isVisible());

        TabLayout tabs = main.binding.tabLayout;
        // Index 2 is the share tab. The index fragment must be hidden, not removed, because the
        // same instance is checked as visible again below.
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        fm.executePendingTransactions();
        assertTrue(index.isHidden());
        Fragment share = fragment(main, ParentsShareFragment.class);
        assertTrue(share.isVisible());

        // Both colors are resolved from resources as packed ints, the form getCurrentTextColor
        // returns, so they can be compared directly.
        int red = main.getResources().getColor(R.color.ffe9493e);
        int grey = main.getResources().getColor(R.color.ff666666);
        assertTab(tabs.getTabAt(2), R.drawable.parents_share, red);
        assertTab(tabs.getTabAt(0), R.drawable.index_gray, grey);

        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        fm.executePendingTransactions();
        assertTrue(share.isHidden());
        assertTrue(index.isVisible());
        assertTab(tabs.getTabAt(0), R.drawable.index, red);
        assertTab(tabs.getTabAt(2), R.drawable.parents_share_gray, grey);

        // Only the first press is exercised: it shows the exit string and leaves the activity
        // running.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_system), lastToast());
        assertTrue(!main.isFinishing());
    }

    private static void assertTab(TabLayout.Tab tab, int icon, int color) {
        View v = tab.getCustomView();
        ImageView iv = v.findViewById(R.id.tab_content_image);
        TextView tv = v.findViewById(R.id.tab_content_text);
        // The drawable is compared by the resource id that Robolectric's shadow recorded, since
        // two loads of one resource give distinct objects.
        assertEquals(icon, shadowOf(iv.getDrawable()).getCreatedFromResId());
        assertEquals(color, tv.getCurrentTextColor());
    }
}
