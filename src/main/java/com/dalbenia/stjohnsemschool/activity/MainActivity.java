/*
 * Builds the home screen. onCreate fills a grid with two fixed menus and passes this activity to
 * the grid adapter as the MoveToMenu callback for taps. moveToMenu then picks a fragment by menu
 * title, shows that title in the action bar and swaps the fragment into view_container.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalbenia.stjohnsemschool.adapter.favoriteGridAdapter;
import com.dalbenia.stjohnsemschool.fragment.UpComingPTMSFragment;
import com.dalbenia.stjohnsemschool.fragment.WizenozeFragment;
import com.dalbenia.stjohnsemschool.interfaces.MoveToMenu;
import com.dalbenia.stjohnsemschool.model.MenuModelClass;

import java.util.ArrayList;

/**
 * The home screen: the favourite-menu grid, and below it the screen of the tapped menu.
 */
public class MainActivity extends AppCompatActivity implements MoveToMenu {

    /**
     * These titles are both the text the grid gets and the key moveToMenu matches on, so renaming
     * one changes which fragment opens.
     */
    public static final String WIZENOZE_MENU = "Wizenoze Library";
    public static final String UPCOMING_PTMS_MENU = "Upcoming PTMs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<MenuModelClass> menus = new ArrayList<>();
        // Both menus are built with a null icon URL.
        menus.add(new MenuModelClass(WIZENOZE_MENU, null));
        menus.add(new MenuModelClass(UPCOMING_PTMS_MENU, null));
        GridView grid = findViewById(R.id.grd_favourite_menus);
        grid.setAdapter(new favoriteGridAdapter(getApplicationContext(), this, menus, this));
    }

    @Override
    public void moveToMenu(MenuModelClass menu) {
        // Only an exact match with WIZENOZE_MENU opens the library; every other title, not just
        // UPCOMING_PTMS_MENU, opens the PTM fragment.
        Fragment fragment = WIZENOZE_MENU.equals(menu.getMenuTitle()) ? new WizenozeFragment() : new UpComingPTMSFragment();
        getSupportActionBar().setTitle(menu.getMenuTitle());
        // replace removes whatever fragment was in view_container before, so only the last tapped
        // menu's screen stays.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_container, fragment).commit();
    }
}
