/*
 * Wraps a list of FreeSpecialArea items in a DBaseEntity subclass; the list is null until setList
 * is called.
 */
package com.zendedex.beans;

import com.zendedex.beans.follow.FreeSpecialArea;
import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

public class FreeSpecialAreaDean extends DBaseEntity {

    private List<FreeSpecialArea> list;

    public List<FreeSpecialArea> getList() {
        return list;
    }

    public void setList(List<FreeSpecialArea> list) {
        this.list = list;
    }
}
