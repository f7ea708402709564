package com.dalbenia.stjohnsemschool.model;

/**
 * One attachment of a digital library book.
 */
public class DigitalDocumentFileModel {
    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
