/*
 * Wraps one HashMap from String keys to GQGuessMatchBean entries. The map starts empty, and the
 * setter keeps the caller's map by reference, so later edits made outside stay visible here.
 */
package com.zendedex.beans.shengpingfu;

import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.HashMap;

/**
 * 竞猜返回数据MapList
 *
 */
public class GQGuessMapBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;
    
    private HashMap<String, GQGuessMatchBean> guessMap = new HashMap<String, GQGuessMatchBean>();

    public HashMap<String, GQGuessMatchBean> getGuessMap()
    {
        return guessMap;
    }
    
    public void setGuessMap(HashMap<String, GQGuessMatchBean> guessMap)
    {
        this.guessMap = guessMap;
    }
}
