/*
 * Serializable base for entities so they can be passed in an Intent or cached.
 */
package com.zendedex.library.entity;

import java.io.Serializable;

/**
 * 实体类的基类，可序列化后放入Intent或缓存中传递.
 */
public class DBaseEntity implements Serializable {

    /**
     * A fixed version id keeps serialized data readable as long as the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 实体类的完整类名
     */
    protected String getClassName() {
        return getClass().getName();
    }

}
