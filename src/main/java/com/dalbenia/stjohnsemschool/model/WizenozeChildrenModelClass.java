package com.dalbenia.stjohnsemschool.model;

import java.util.ArrayList;

/**
 * One child of a Wizenoze chapter with its queries.
 */
public class WizenozeChildrenModelClass {
    private String childrensTitle;
    private ArrayList<WizenozeQueriesModelClass> queries = new ArrayList<>();

    public String getChildrensTitle() {
        return childrensTitle;
    }

    public ArrayList<WizenozeQueriesModelClass> getQueries() {
        return queries;
    }
}
