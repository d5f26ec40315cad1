package cn.alrarel.driver.bean;

import java.util.List;

/**
 * One wage sheet: its name, its cells and how many columns the table has.
 */
public class WageDetail {
    private List<String> cellList;
    private String sheetName;
    private int size;

    public List<String> getCellList() {
        return cellList;
    }

    public void setCellList(List<String> cellList) {
        this.cellList = cellList;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
