package com.dalbenia.stjohnsemschool.interfaces;

/**
 * Listener of the PTM screens.
 */
public interface PTMListener {
}
