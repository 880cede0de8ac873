/*
 * Declares no fields or methods beyond the serial version id.
 */
package com.zendedex.beans.releaseProgramme;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 发方案-比赛。GQGuessContent3只把它作为列表项和选中表里的值，不读取字段。
 */
public class GQReleaseProgrammeMatchsDean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

}
