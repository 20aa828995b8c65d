/*
 * Holds a course's details as parsed from the server, including the names of the grades the course
 * is meant for.
 */
package com.zenvira.pellarex.net.dto.course;

import java.util.List;

/**
 * One online course with the grades it is meant for.
 */
public class CourseDetailBean {

    private int id;
    private String title;
    private String speakerName;
    private String imgUrl;
    private String remark;
    /**
     * Each entry carries only a grade name and no id.
     */
    private List<GradesBean> grades;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public List<GradesBean> getGrades() {
        return grades;
    }

    /**
     * Nested so that each element of the grades list parses into a single name.
     */
    public static class GradesBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
