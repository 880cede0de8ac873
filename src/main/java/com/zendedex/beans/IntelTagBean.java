/*
 * Serves both as an intel category and as one intel item with its category name, color and
 * leaning. Readers use whichever fields their source fills.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 情报类型，或带类型的一条情报：newsTypeName、newsTypeColor是类型的名称和颜色，choice是倾向（3主，1中，0客）
 */
public class IntelTagBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;  //类型名
    private String newsTypeName;
    /**
     * A hex string that android.graphics.Color.parseColor accepts. parseColor throws on a
     * malformed value.
     */
    private String newsTypeColor;  //颜色，如#d24747
    private String title;
    private String on_index_title;  //首页显示的标题
    /**
     * Stays 0 when unset, which is the same as the away value, so an unset choice reads as away.
     */
    private int choice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public String getNewsTypeColor() {
        return newsTypeColor;
    }

    public String getTitle() {
        return title;
    }

    public String getOn_index_title() {
        return on_index_title;
    }

    public int getChoice() {
        return choice;
    }
}
