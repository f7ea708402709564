package com.dalbenia.stjohnsemschool.model;

/**
 * One chapter (unit) of a Wizenoze subject.
 */
public class WizenozeChapterModelClass {
    private String queryID;
    private String unitName;

    public String getQueryID() {
        return queryID;
    }

    public String getUnitName() {
        return unitName;
    }
}
