package com.zenvira.pellarex.net.dto.account;

/**
 * The logged-in account, as the server returns it and as it is cached under USER_INFO_BEAN.
 * currentAccountType is 1 for a parent and 2 for a teacher.
 */
public class UserInfoBean {

    private int id;
    private String name;
    private String nickName;
    private long phone;
    private int currentAccountType;
    private String parentPwd;
    private String teacherPwd;

    public UserInfoBean() {
    }

    public UserInfoBean(int currentAccountType) {
        this.currentAccountType = currentAccountType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public int getCurrentAccountType() {
        return currentAccountType;
    }

    public void setParentPwd(String parentPwd) {
        this.parentPwd = parentPwd;
    }

    public void setTeacherPwd(String teacherPwd) {
        this.teacherPwd = teacherPwd;
    }
}
