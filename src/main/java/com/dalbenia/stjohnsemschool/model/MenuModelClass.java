/*
 * An immutable pair of a menu's title and icon URL. MainActivity matches on the title to choose
 * the screen, and the icon URL may be null.
 */
package com.dalbenia.stjohnsemschool.model;

/**
 * One favourite menu of the home grid.
 */
public class MenuModelClass {
    private String menuTitle;
    private String iconURL;

    public MenuModelClass(String menuTitle, String iconURL) {
        this.menuTitle = menuTitle;
        this.iconURL = iconURL;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getIconURL() {
        return iconURL;
    }
}
