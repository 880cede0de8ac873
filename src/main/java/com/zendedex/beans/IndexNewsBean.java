/*
 * Describes one banner slide: image, title, share text, and where a tap leads, given by linkType
 * and the url pair.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 焦点图（轮播）实体类：linkType决定点击后打开的页面，url、url2是跳转地址或目标id
 */
public class IndexNewsBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String pic;  //图片地址
    private String content;  //分享内容
    private int linkType;  //跳转类型
    /**
     * A tab index held as text. It must be parsed to an int before use, and it is null when unset.
     */
    private String tabType;  //打开页面的标签序号
    private String url;  //跳转地址
    private String url2;  //目标id或原始地址

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getTabType() {
        return tabType;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }
}
