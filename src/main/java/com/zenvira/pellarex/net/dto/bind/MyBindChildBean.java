/*
 * Holds one child bound to the parent's account as the server returns it, and shows it as a row of
 * the parent's child list through layout().
 */
package com.zenvira.pellarex.net.dto.bind;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

/**
 * A child bound to the parent's account. sex is 1 for a boy, 2 for a girl.
 */
public class MyBindChildBean implements MRecyclerViewLinearData {

    private int id;
    private String name;
    private String schoolName;
    private String gradeName;
    /**
     * The class name is read through getClassesName, spelled as the field is.
     */
    private String classesName;
    /**
     * An int code: any other value, including the 0 an unset field reads, matches neither 1 nor 2.
     */
    private int sex;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassesName() {
        return classesName;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public int layout() {
        return R.layout.item_my_bind_child;
    }
}
