/*
 * Supplies the home tabs for two roles: role 2 gets the two-tab teacher set and any other role
 * gets the four-tab set. The icon, pressed-icon and title arrays of each set run parallel to that
 * role's fragment array, so index n in each describes the same tab. getTabView builds one tab view
 * from them, drawing tab 0 as selected.
 */
package com.zenvira.pellarex.module.home.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pellarex.android.R;
import com.zenvira.pellarex.module.home.fragment.IndexFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsFocusFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsShareFragment;
import com.zenvira.pellarex.module.home.fragment.TeacherIndexFragment;
import com.zenvira.pellarex.module.my.fragment.MyFragment;

public class DataGenerator {
    /**
     * Unselected icons of the four default tabs, in the order getFragments returns them.
     */
    public static final int[] mTabRes = new int[]{R.drawable.index_gray, R.drawable.parents_foucs_gray, R.drawable.parents_share_gray, R.drawable.my_gray};

    public static final int[] mTabResPressed = new int[]{R.drawable.index, R.drawable.parents_foucs, R.drawable.parents_share, R.drawable.my};

    public static final int[] mTabTitle = new int[]{R.string.index, R.string.parents_focus, R.string.parent_share, R.string.my};

    /**
     * The teacher arrays hold two entries, matching getFragmentsTeacher, so with role 2 only
     * positions 0 and 1 index into them.
     */
    public static final int[] mTabResTeacher = new int[]{R.drawable.index_gray, R.drawable.my_gray};

    public static final int[] mTabResPressedTeacher = new int[]{R.drawable.index, R.drawable.my};

    public static final int[] mTabTitleTeacher = new int[]{R.string.index, R.string.my};

    public static Fragment[] getFragments() {

        Fragment[] fragments = new Fragment[4];

        fragments[0] = IndexFragment.newInstance();
        fragments[1] = ParentsFocusFragment.newInstance();
        fragments[2] = ParentsShareFragment.newInstance();
        fragments[3] = MyFragment.newInstance();

        return fragments;
    }

    public static Fragment[] getFragmentsTeacher() {

        Fragment[] fragments = new Fragment[2];

        fragments[0] = TeacherIndexFragment.newInstance();
        fragments[1] = MyFragment.newInstance();

        return fragments;
    }

    public static View getTabView(Context context, int position, int currentRole) {
        // The tab layout is inflated with a null parent, so its root layout params are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_home_content, null);
        ImageView tabContentImage = view.findViewById(R.id.tab_content_image);
        TextView tabContentText = view.findViewById(R.id.tab_content_text);
        // Position 0 always gets the pressed icon and colour ffe9493e, and every other position
        // gets the plain icon and ff666666. For example, role 1 at position 2 gives
        // parents_share_gray with the parent_share title.
        if (position == 0) {
            if (currentRole == 2) {
                tabContentImage.setImageResource(mTabResPressedTeacher[position]);
            } else {
                tabContentImage.setImageResource(mTabResPressed[position]);
            }

            tabContentText.setTextColor(context.getResources().getColor(R.color.ffe9493e));
        } else {
            if (currentRole == 2) {
                tabContentImage.setImageResource(mTabResTeacher[position]);
            } else {
                tabContentImage.setImageResource(mTabRes[position]);
            }

            tabContentText.setTextColor(context.getResources().getColor(R.color.ff666666));
        }
        if (currentRole == 2) {
            tabContentText.setText(context.getResources().getString(mTabTitleTeacher[position]));
        } else {
            tabContentText.setText(context.getResources().getString(mTabTitle[position]));
        }

        return view;
    }

}
