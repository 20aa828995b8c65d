/*
 * Carries one student's id, code, class and sex, together with the parents bound to that student.
 * The nested parent type is also a row of a linear list, drawn with the bind-parent item layout.
 * Only the boolean constructor can set empty, which marks the row shown in place of parents. The
 * no-argument constructor leaves empty false for rows that hold a real parent.
 */
package com.zenvira.pellarex.net.dto.teacher;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * One student with the parents bound to it. sex is 1 for a boy, 2 for a girl.
 */
public class StudentBean {

    private int studentId;
    private String studentName;
    private String studentCode;
    private String classesName;
    private int classesId;
    private int sex;
    /**
     * The getter hands out this same list object, so changes made through it also change the bean.
     */
    private List<ClassesStudentParentVoListBean> classesStudentParentVoList;

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getClassesName() {
        return classesName;
    }

    public int getClassesId() {
        return classesId;
    }

    public int getSex() {
        return sex;
    }

    public List<ClassesStudentParentVoListBean> getClassesStudentParentVoList() {
        return classesStudentParentVoList;
    }

    /**
     * A bound parent; empty is true only for the placeholder row shown when there is none.
     */
    public static class ClassesStudentParentVoListBean implements MRecyclerViewLinearData {

        private String parentName;
        private String parentPhone;
        private boolean empty;

        public ClassesStudentParentVoListBean() {
        }

        /**
         * Pass true to build the row shown when there is no parent; parentName and parentPhone
         * stay null on it.
         */
        public ClassesStudentParentVoListBean(boolean empty) {
            this.empty = empty;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public boolean isEmpty() {
            return empty;
        }

        @Override
        public int layout() {
            return R.layout.item_bind_parent;
        }
    }
}
