/*
 * Stand-in for the FolioReader EPUB reader, which is not served. It renders nothing and keeps
 * the path of the book it was last asked to open.
 */
package com.folioreader;

public class FolioReader {
    private static FolioReader instance;
    private String bookPath;

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    public FolioReader openBook(String path) {
        bookPath = path;
        return this;
    }

    public String getBookPath() {
        return bookPath;
    }
}
