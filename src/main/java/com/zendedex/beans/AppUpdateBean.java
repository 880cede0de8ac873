/*
 * Carries what an update prompt needs: latest version name, download URL, change log, package size
 * and whether the update is forced.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 版本更新信息，由ResultParse.parseAppUpdateBean解析检查更新的应答，UpdateAppManager据此提示更新.
 */
public class AppUpdateBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 最新版本名称，如"1.1.0"
     */
    private String versionName;
    /**
     * 安装包下载地址
     */
    private String downloadUrl;
    /**
     * 更新内容
     */
    private String updateLog;
    /**
     * 安装包大小，如"12.5M"
     */
    private String size;
    /**
     * 是否强制更新
     */
    private boolean force;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getSize() {
        return size;
    }

    public boolean isForce() {
        return force;
    }
}
