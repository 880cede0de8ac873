/*
 * One table row held as a list of cell strings; the setter stores the caller's list itself, so
 * later changes to that list show in the row.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

/**
 * 表格中的一行，rowData是各列的文字
 */
public class TableRowBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private List<String> rowData;

    public List<String> getRowData() {
        return rowData;
    }

    public void setRowData(List<String> rowData) {
        this.rowData = rowData;
    }
}
