/*
 * Public-field holder carrying a uid, the old and new phone numbers, and an SMS code.
 */
package com.zenvira.pellarex.net.dto.account;

public class ChangePhoneBean {

    public int uid;
    public Long oldPhone;
    public Long newPhone;
    public String smsCode;
}
