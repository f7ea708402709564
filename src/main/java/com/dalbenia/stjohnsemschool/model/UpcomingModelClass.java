package com.dalbenia.stjohnsemschool.model;

/**
 * One upcoming PTM schedule timing of the student.
 */
public class UpcomingModelClass {
    private String teacherName;
    private String ptmDate;
    private String timeSlot;

    public String getTeacherName() {
        return teacherName;
    }

    public String getPtmDate() {
        return ptmDate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }
}
