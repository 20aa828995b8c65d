/*
 * Collects the child-binding choices step by step. Each screen fills in the name and id of its
 * level (area, then school, grade, class and finally the student) and passes the same object on as
 * a Serializable extra. The area, school and grade ids have setters only, so they travel with the
 * object but can't be read back through this class. The class id, the student's name, id and
 * studyId have both getters and setters.
 */
package com.zenvira.pellarex.net.dto.bind;

import java.io.Serializable;

/**
 * What the user has chosen so far while binding a child; passed between the binding screens as
 * an Intent extra. id is the student found by the search, studyId its student code.
 */
public class BindInfoBean implements Serializable {

    private String areaName;
    private Integer areaId;
    private String schoolName;
    private Integer schoolId;
    private String gradeName;
    private Integer gradeId;
    private String className;
    private Integer classId;
    private String name;
    /**
     * studyId is the student's code as a String, separate from the numeric id.
     */
    private String studyId;
    /**
     * An int, so it reads 0 until setId is called, while the Integer ids stay null until they are
     * set.
     */
    private int id;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
