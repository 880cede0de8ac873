/*
 * Describes one entry tag for the profile and discover pages. All four values are fixed by the
 * constructor.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * “我的”、发现页的入口标签：imgId是图标（本地资源id的文字，或图片地址），url在“我的”页是标签右侧的提示文字
 */
public class MineTagBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String type;
    /**
     * Text in both cases. A resource id stored as a string must be parsed to an int, while a URL
     * is loaded as an image.
     */
    private String imgId;
    private String tagName;
    private String url;

    public MineTagBean(String type, String imgId, String tagName, String url) {
        this.type = type;
        this.imgId = imgId;
        this.tagName = tagName;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getImgId() {
        return imgId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getUrl() {
        return url;
    }
}
