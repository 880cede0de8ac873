package com.zendedex.library.utils;

import com.zendedex.utils.SharedPreferenceUtils;

/**
 * 偏好设置工具类. 与SharedPreferenceUtils读写同一个存储文件，所以两者存入的值可以互相读取.
 */
public class PreferenceUtils extends SharedPreferenceUtils {

}
