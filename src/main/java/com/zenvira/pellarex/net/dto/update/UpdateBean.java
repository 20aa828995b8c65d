/*
 * Plain holder of update record fields: creation time, download address, id, a must-upgrade flag,
 * type, descriptive text, a validate flag and a version string. Every field is private and exposed
 * only through a matching getter and setter.
 */
package com.zenvira.pellarex.net.dto.update;

public class UpdateBean {

    /**
     * Kept as an unparsed string; no date handling happens here.
     */
    private String createTime;
    /**
     * Stored as a plain string, with no parsing or checking of the address.
     */
    private String downloadUrl;
    private int id;
    /**
     * Defaults to false when never set, as does validate.
     */
    private boolean mustUpgrade;
    private String type;
    private String upgradeInfo;
    private boolean validate;
    /**
     * A string, so this class does no version comparison or ordering; callers that compare
     * versions must do it themselves.
     */
    private String version;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isMustUpgrade() {
        return mustUpgrade;
    }

    public void setMustUpgrade(boolean mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
