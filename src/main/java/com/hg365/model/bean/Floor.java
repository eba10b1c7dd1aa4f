/*
 * One home-page floor entry: the image to show and the link it opens.
 */
package com.hg365.model.bean;

/**
 * 首页楼层
 */
public class Floor {
    private String picUrl;
    private String linkUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
