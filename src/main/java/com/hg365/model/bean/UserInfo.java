/*
 * User profile bean. Id, user name and mobile are read-only here, while real name, nick name, id
 * card, picture URL and sex also have setters, so a caller can change those locally.
 */
package com.hg365.model.bean;

/**
 * 个人信息. sex: 0, 1 or 2.
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String mobile;
    private String realName;
    private String nickName;
    private String idCard;
    private String picUrl;
    private int sex;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing;
     * setSex(2) stores 2.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
