/*
 * Serves two roles. As an image reference it has full-size, thumbnail and uploaded-path variants.
 * As a splash advertisement it has a picture, display seconds, a click target and an update time.
 * Only image and thumb have setters; the no-arg constructor leaves every field unset, and the
 * String constructor sets only image.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 图片实体类：image是大图，thumb是缩略图，picurl是上传后服务器给的相对路径；
 * 启动页广告也用它，其余字段是广告的图片、停留秒数和点击跳转信息
 */
public class GQImageBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String image;  //大图地址
    private String thumb;  //缩略图地址
    private String picurl;  //上传后的相对路径
    private String pic;  //广告图片
    /**
     * Whole seconds as an int, and 0 when unset.
     */
    private int watingtime;  //广告停留秒数
    /**
     * Stays 0 when unset.
     */
    private int linkType;  //跳转类型
    private String tabType;
    private String url;  //跳转地址
    private String title;
    private String content;
    private String id;
    private String updatetime;  //广告更新时间

    public GQImageBean() {
    }

    public GQImageBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getPic() {
        return pic;
    }

    public int getWatingtime() {
        return watingtime;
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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
