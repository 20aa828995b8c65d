/*
 * Wraps one page of a class roster. Each ContentBean is a roster row through items_student and
 * holds the student's id twice: as studentId and inside studentDto. The nested StudentDtoBean
 * carries the details, and its setters let a row's name, sex and student code be changed in place
 * without reloading the page.
 */
package com.zenvira.pellarex.net.dto.teacher;

import com.pellarex.android.R;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewLinearData;

import java.util.List;

/**
 * One page of a class roster.
 */
public class ClassStudentBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MRecyclerViewLinearData {

        private int studentId;
        /**
         * The details sit in a nested object, so a row's name is read as
         * getStudentDto().getName().
         */
        private StudentDtoBean studentDto;

        public int getStudentId() {
            return studentId;
        }

        public StudentDtoBean getStudentDto() {
            return studentDto;
        }

        @Override
        public int layout() {
            return R.layout.items_student;
        }

        /**
         * sex is 1 for a boy, 2 for a girl; parentCnt counts the bound parents.
         */
        public static class StudentDtoBean {

            private int id;
            private String name;
            private int sex;
            /**
             * parentCnt has no setter, so it keeps the value the server sent.
             */
            private int parentCnt;
            /**
             * The student code has only a setter, so it can be changed but not read through this
             * class.
             */
            private String studentCode;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getParentCnt() {
                return parentCnt;
            }

            public void setStudentCode(String studentCode) {
                this.studentCode = studentCode;
            }
        }
    }
}
