/*
 * One entry in the match filter: id, name, match count, grouping index and a default-selected
 * flag.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 赛事筛选中的一个联赛或盘口
 */
public class GQScoreLeagueBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String id;  //联赛id
    private String name;  //联赛名
    private int count;  //比赛场数
    private String index;  //首字母或分组名
    /**
     * Neither constructor sets it and there is no setter, so it is false for beans built by these
     * constructors.
     */
    private boolean selected;  //是否默认选中

    public GQScoreLeagueBean() {
    }

    public GQScoreLeagueBean(String id, String name, int count, String index) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter. The label can change after construction, while the id stays fixed.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }
}
