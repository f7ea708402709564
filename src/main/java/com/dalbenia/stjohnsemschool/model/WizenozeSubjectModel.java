package com.dalbenia.stjohnsemschool.model;

/**
 * One Wizenoze library subject as the school server returns it.
 */
public class WizenozeSubjectModel {
    private String subjectId;
    private String serviceApi;
    private String subjectName;
    private String logoUrl;

    public String getSubjectId() {
        return subjectId;
    }

    public String getServiceApi() {
        return serviceApi;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
