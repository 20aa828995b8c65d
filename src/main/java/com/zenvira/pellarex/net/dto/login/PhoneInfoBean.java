/*
 * Holds a phone number string and an optional encryptNonce, both readable and replaceable through
 * getters and setters.
 */
package com.zenvira.pellarex.net.dto.login;

public class PhoneInfoBean {

    private String phone;
    private String encryptNonce;

    /**
     * Leaves encryptNonce null; use the two-argument constructor or setEncryptNonce to supply one.
     */
    public PhoneInfoBean(String phone) {
        this.phone = phone;
    }

    public PhoneInfoBean(String phone, String encryptNonce) {
        this.phone = phone;
        this.encryptNonce = encryptNonce;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEncryptNonce() {
        return encryptNonce;
    }

    public void setEncryptNonce(String encryptNonce) {
        this.encryptNonce = encryptNonce;
    }
}
