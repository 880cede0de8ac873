package com.zendedex.beans.experts;

/**
 * des:专家七天实体
 */
public class Seven {
}
