package com.dalbenia.stjohnsemschool.model;

/**
 * One content topic of a Wizenoze query: its title and the page it opens.
 */
public class WizenozeContentTopicsModelClass {
    private String title;
    private String clickUrl;

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
