/*
 * Hosts the home screen: a bottom TabLayout whose tabs switch fragments in home_container, with
 * two tabs for roleType 2 and four for any other role. initData picks the fragment array and tab
 * icon sets by roleType, adds the first fragment directly, registers the tab listener and then
 * adds the tabs unselected. Each selection hides the current fragment and adds or shows the chosen
 * one. Leaving needs a second back press within two seconds, and event messages send the user back
 * to login on logout or a role change.
 */
package com.zenvira.pellarex.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.constants.Constants;
import com.pellarex.baselibrary.eventBus.EventMessage;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityMainBinding;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.net.model.MainActivityModel;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {

    private long mExitTime; // 用户点击两次退出监听
    private Fragment[] mFragments;
    private Fragment currentFragment;
    private MainActivityModel mainActivityModel;
    private int roleType;

    /**
     * Starts the home screen for a role after resetting the unread count in Constants to zero;
     * roleType 2 selects the two-tab layout.
     */
    public static void jump(Context context,int roleType) {
        Constants.NO_READ_COUNT = 0;
        Intent intent = new Intent(context,MainActivity.class);
        intent.putExtra("roleType",roleType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Passing null instead of the saved state keeps FragmentActivity from restoring earlier
        // fragments, so the container holds only what initData adds.
        super.onCreate(null);
    }

    @Override
    public void initData() {
        // A missing extra defaults to role 1, which takes the four-tab branch.
        roleType = getIntent().getIntExtra("roleType",1);
        mainActivityModel = new MainActivityModel();
        if (roleType == 2){
            mFragments = DataGenerator.getFragmentsTeacher();
        }else {
            mFragments = DataGenerator.getFragments();
        }

        // The first fragment is shown without any tab selection, because the tabs below are added
        // with setSelected false and no onTabSelected fires for it.
        currentFragment = mFragments[0];
        if (!currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, currentFragment).commit();
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());

                // Every tab's icon and text colour is reset on each selection: the chosen index
                // gets the pressed icon and highlight colour, and the rest get the normal icon and
                // grey. The icon arrays are indexed by tab position, so each needs at least as
                // many entries as there are tabs.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                   View itemView = binding.tabLayout.getTabAt(i).getCustomView();
                   ImageView iv = itemView.findViewById(R.id.tab_content_image);
                   TextView tv = itemView.findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()){

                        if (roleType == 2){
                            iv.setImageResource(DataGenerator.mTabResPressedTeacher[i]);
                        }else {
                            iv.setImageResource(DataGenerator.mTabResPressed[i]);
                        }

                        tv.setTextColor(getResources().getColor(R.color.ffe9493e));
                    }
                    else {
                        if (roleType == 2){
                            iv.setImageResource(DataGenerator.mTabResTeacher[i]);
                        }else {
                            iv.setImageResource(DataGenerator.mTabRes[i]);
                        }
                        tv.setTextColor(getResources().getColor(R.color.ff666666));
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        int tabCount = 0;
        if (roleType == 2){
            tabCount = 2;
        }else {
            tabCount =  4;
        }



        for (int i = 0; i < tabCount; i++) {

            // Passing false keeps TabLayout from auto-selecting the first tab as it is added.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i,roleType)),false);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Positions 0 to 3 map to the same index in mFragments, and any other position leaves the
     * current fragment in place. A fragment is added on its first selection and only shown
     * afterwards, so each keeps its state while hidden.
     */
    private void onTabItemSelected(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = mFragments[0];
                break;
            case 1:
                fragment = mFragments[1];
                break;
            case 2:
                fragment = mFragments[2];
                break;
            case 3:
                fragment = mFragments[3];
                break;
            default:
                break;
        }
        if (fragment != null) {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.home_container, fragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .show(fragment)
                        .commit();
            }

            currentFragment = fragment;
        }
    }


    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press always falls to the else branch; a second
        // press within 2000 ms ends the process when the back stack is empty.
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                System.exit(0);
            } else {
                super.onBackPressed();
            }
        } else {
            mExitTime = System.currentTimeMillis();
            ToastUtil.show(getResources().getString(R.string.exit_system));
        }
    }

    @Override
    public void EventMessage(EventMessage message) {
        if (message != null && !StringUtil.isEmpty(message.TAG)) {
            // QUIT_LOGIN is the tag SettingActivity posts after clearing the local user data.
            if (message.TAG.equals("QUIT_LOGIN")) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }else if (message.TAG.equals("CHANGE_ROLE")) {
                // data must hold an Integer here, since the cast unboxes it; the role is passed to
                // LoginActivity.jump before this screen finishes.
                int roleType= (int) message.data;
                LoginActivity.jump(this,roleType);
                finish();
            }
        }
    }
}
