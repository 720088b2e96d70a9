/*
 * Describes one share: a type, title, desc, link, imgUrl, imgUrl2, appUrl, miniUser, miniPath,
 * userName and btnState. Most fields have setters, so a share can be filled in code. appUrl and
 * btnState have only getters, so they keep whatever the JSON gave them, or null.
 */
package com.obtetix.mindcherish.bean;

public class ShareBean {

    private String type;
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    /**
     * A second image URL beside imgUrl. The two are set independently, and either can be null.
     */
    private String imgUrl2;
    /**
     * No setter exists, so a ShareBean built in code always returns null for appUrl.
     */
    private String appUrl;
    private String miniUser;
    private String miniPath;
    private String userName;
    /**
     * Like appUrl, btnState has no setter and stays null unless it is read from JSON.
     */
    private String btnState;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getMiniUser() {
        return miniUser;
    }

    public void setMiniUser(String miniUser) {
        this.miniUser = miniUser;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBtnState() {
        return btnState;
    }
}
