/*
 * Holds one library book's details and its list of attachment files. It exposes only getters and
 * no field has a default, so any value not filled in reads as null, including the attachments
 * list.
 */
package com.dalbenia.stjohnsemschool.model;

import java.util.ArrayList;

/**
 * One digital library book with its attachments.
 */
public class DigitalDocumentModel {
    private String bookCoverPage;
    private String bookName;
    private String bookLanguage;
    private String description;
    private String webUrl;
    private ArrayList<DigitalDocumentFileModel> attachments;

    public String getBookCoverPage() {
        return bookCoverPage;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookLanguage() {
        return bookLanguage;
    }

    public String getDescription() {
        return description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes to it also change this
     * book.
     */
    public ArrayList<DigitalDocumentFileModel> getAttachments() {
        return attachments;
    }
}
