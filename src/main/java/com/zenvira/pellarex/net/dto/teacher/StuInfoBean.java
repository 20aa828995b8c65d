package com.zenvira.pellarex.net.dto.teacher;

/**
 * A changed or deleted student, sent over EventBus to the rosters. sex is 1 for a boy, 2 for a
 * girl.
 */
public class StuInfoBean {

    private int classId;
    private int studentId;
    private String name;
    private int sex;
    private String studentCode;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }
}
