/*
 * Wraps one FreeSpecialArea, which is null until set; the field has package access, so
 * same-package code can also reach it directly.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

//跟单专家
public class FreeSpecialAreaBean extends DBaseEntity {
    FreeSpecialArea freeSpecialArea;

    public FreeSpecialArea getFreeSpecialArea() {
        return freeSpecialArea;
    }

    public void setFreeSpecialArea(FreeSpecialArea freeSpecialArea) {
        this.freeSpecialArea = freeSpecialArea;
    }
}
