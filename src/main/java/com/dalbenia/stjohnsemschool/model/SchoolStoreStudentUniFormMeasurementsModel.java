/*
 * Holds the student's uniform measurements as fourteen pairs of strings, each size once in
 * centimetres and once in inches, which the base-line measurements binding reads. Values are kept
 * as text, so no conversion between the units happens here. Each field can only be read through
 * its getter and is null until filled.
 */
package com.dalbenia.stjohnsemschool.model;

/**
 * The student's uniform measurements in centimetres and inches, as the base-line measurements
 * screen shows them.
 */
public class SchoolStoreStudentUniFormMeasurementsModel {
    /**
     * Fields come in cm/inches pairs. The binding maps each getter to exactly one text view, for
     * example getChestInCm to txvChestInCm and getChestInInches to txvChestInInches.
     */
    private String actualBottomSizeInCm;
    private String actualBottomSizeInInches;
    private String actualTopSizeInCm;
    private String actualTopSizeInInches;
    private String backLengthInCm;
    private String backLengthInInches;
    private String chestInCm;
    private String chestInInches;
    private String fullSleeveInCm;
    private String fullSleeveInInches;
    /**
     * The binding shows this value in the view txvHalfSleeveInCn.
     */
    private String halfSleeveInCm;
    private String halfSleeveInInches;
    private String kneeLengthInCm;
    private String kneeLengthInInches;
    private String kurthiInCm;
    private String kurthiInInches;
    private String muscleInCm;
    private String muscleInInches;
    private String pinaforeLengthInCm;
    private String pinaforeLengthInInches;
    private String skirtInCm;
    private String skirtInInches;
    private String totalLengthInSizeInCm;
    private String totalLengthInSizeInInches;
    private String trouserLengthInCm;
    private String trouserLengthInInches;
    /**
     * Nothing here ties a centimetre value to its inch value; the screen shows both exactly as
     * stored.
     */
    private String waistInCm;
    private String waistInInches;

    /**
     * Each getter returns the stored string unchanged; on the screen a null appears as an empty
     * text view.
     */
    public String getActualBottomSizeInCm() {
        return actualBottomSizeInCm;
    }

    public String getActualBottomSizeInInches() {
        return actualBottomSizeInInches;
    }

    public String getActualTopSizeInCm() {
        return actualTopSizeInCm;
    }

    public String getActualTopSizeInInches() {
        return actualTopSizeInInches;
    }

    public String getBackLengthInCm() {
        return backLengthInCm;
    }

    public String getBackLengthInInches() {
        return backLengthInInches;
    }

    public String getChestInCm() {
        return chestInCm;
    }

    public String getChestInInches() {
        return chestInInches;
    }

    public String getFullSleeveInCm() {
        return fullSleeveInCm;
    }

    public String getFullSleeveInInches() {
        return fullSleeveInInches;
    }

    public String getHalfSleeveInCm() {
        return halfSleeveInCm;
    }

    public String getHalfSleeveInInches() {
        return halfSleeveInInches;
    }

    public String getKneeLengthInCm() {
        return kneeLengthInCm;
    }

    public String getKneeLengthInInches() {
        return kneeLengthInInches;
    }

    public String getKurthiInCm() {
        return kurthiInCm;
    }

    public String getKurthiInInches() {
        return kurthiInInches;
    }

    public String getMuscleInCm() {
        return muscleInCm;
    }

    public String getMuscleInInches() {
        return muscleInInches;
    }

    public String getPinaforeLengthInCm() {
        return pinaforeLengthInCm;
    }

    public String getPinaforeLengthInInches() {
        return pinaforeLengthInInches;
    }

    public String getSkirtInCm() {
        return skirtInCm;
    }

    public String getSkirtInInches() {
        return skirtInInches;
    }

    public String getTotalLengthInSizeInCm() {
        return totalLengthInSizeInCm;
    }

    public String getTotalLengthInSizeInInches() {
        return totalLengthInSizeInInches;
    }

    public String getTrouserLengthInCm() {
        return trouserLengthInCm;
    }

    public String getTrouserLengthInInches() {
        return trouserLengthInInches;
    }

    public String getWaistInCm() {
        return waistInCm;
    }

    public String getWaistInInches() {
        return waistInInches;
    }
}
