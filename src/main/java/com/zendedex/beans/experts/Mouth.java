package com.zendedex.beans.experts;

/**
 * 专家月实体
 */
public class Mouth {
}
