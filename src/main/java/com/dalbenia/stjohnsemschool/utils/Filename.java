package com.dalbenia.stjohnsemschool.utils;

/**
 * Splits a file path into its parts.
 */
public class Filename {
    private String fullPath;
    private char pathSeparator, extensionSeparator;

    public Filename(String str, char sep, char ext) {
        fullPath = str;
        pathSeparator = sep;
        extensionSeparator = ext;
    }

    /** The part after the last extension separator of the last path segment; "" when it has none. */
    public String extension() {
        int dot = fullPath.lastIndexOf(extensionSeparator);
        return dot > fullPath.lastIndexOf(pathSeparator) ? fullPath.substring(dot + 1) : "";
    }
}
