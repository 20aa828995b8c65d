package com.zenvira.pellarex.net.dto.teacher;

/**
 * A changed or deleted student, sent over EventBus to the rosters. type holds the sex (1 or 2).
 */
public class StuInfoBean {

    private int classId;
    private int studentId;
    private String name;
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }
}
