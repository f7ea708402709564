package com.dalbenia.stjohnsemschool.interfaces;

import com.dalbenia.stjohnsemschool.model.MenuModelClass;

/**
 * Shows the screen of a menu tapped in the favourite-menu grid.
 */
public interface MoveToMenu {
    void moveToMenu(MenuModelClass menu);
}
