package com.ixvovo.module.common.bean;

/**
 * Implemented by list entries; getPinyin supplies the string they are sorted by.
 */
public interface PyEntity {
    /*
     * 获取要排序的字符串
     */
    String getPinyin();
}
