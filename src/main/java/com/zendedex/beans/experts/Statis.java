package com.zendedex.beans.experts;

/**
 * 专家统计实体
 */
public class Statis {
}
