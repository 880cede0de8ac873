/*
 * Lists the dates the animated live view can pick from, and which one starts selected. Each Data
 * pairs a day value used in requests with its label. Both levels have setters, so the list and the
 * selection can be changed after creation.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画直播的日期分类：data是可选的日期，active是默认选中的日期
 */
public class GQAnimationCategoryBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 when unset.
     */
    private int active;
    /**
     * Empty by default. setData can replace it with any list, including null.
     */
    private List<Data> data = new ArrayList<>();

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一个日期：day是请求用的日期值，name是标签上的文字
     */
    public static class Data extends DBaseEntity {

        private static final long serialVersionUID = 1L;

        /**
         * The day value is kept as an int, and the label text is kept separately in name.
         */
        private int day;
        private String name;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
