/*
 * Holds four strings for one time point: a time, plus one value each for the win, draw and loss
 * buttons. Nothing is parsed or checked, so any format, an empty string or null passes through
 * unchanged.
 */
package com.zendedex.beans.shengpingfu;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 该类为生平负三个按钮时间赔率数据对象
 */
public class GQShengpingfuMatchDataBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;

    /**
     * 赛事时间
     */
    private String timne;
    /**
     * 胜
     */
    private String shengStr;
    /**
     * 平
     */
    private String pingStr;
    /**
     * 负
     */
    private String fuString;

    public String getTimne()
    {
        return timne;
    }

    public void setTimne(String timne)
    {
        this.timne = timne;
    }

    public String getShengStr()
    {
        return shengStr;
    }

    public void setShengStr(String shengStr)
    {
        this.shengStr = shengStr;
    }

    public String getPingStr()
    {
        return pingStr;
    }

    public void setPingStr(String pingStr)
    {
        this.pingStr = pingStr;
    }

    public String getFuString()
    {
        return fuString;
    }

    public void setFuString(String fuString)
    {
        this.fuString = fuString;
    }
}
