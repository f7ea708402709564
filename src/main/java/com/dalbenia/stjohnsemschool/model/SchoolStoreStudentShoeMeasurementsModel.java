package com.dalbenia.stjohnsemschool.model;

/**
 * The student's shoe size in centimetres and inches, as the base-line measurements screen shows it.
 */
public class SchoolStoreStudentShoeMeasurementsModel {
    private String shoeSizeInCm;
    private String shoeSizeInInches;

    public String getShoeSizeInCm() {
        return shoeSizeInCm;
    }

    public String getShoeSizeInInches() {
        return shoeSizeInInches;
    }
}
