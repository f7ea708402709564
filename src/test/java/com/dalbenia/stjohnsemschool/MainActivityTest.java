/*
 * Taps the first two tiles of the home screen's favourites grid. After each tap it waits for text
 * that the server's replacement supplies, then checks which fragment fills the container and, for
 * the first tile, the action bar title.
 */
package com.dalbenia.stjohnsemschool;

import static com.dalbenia.stjohnsemschool.StartApp.shownTexts;
import static com.dalbenia.stjohnsemschool.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.fragment.UpComingPTMSFragment;
import com.dalbenia.stjohnsemschool.fragment.WizenozeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    @Test
    public void tappingEachFavouriteMenuShowsItsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grd_favourite_menus);
        View container = activity.findViewById(R.id.view_container);
        ImageView icon = grid.getChildAt(0).findViewById(R.id.grid_item_image);
        // The first tile shows the noimage placeholder drawable as its icon.
        assertEquals(R.drawable.noimage, shadowOf(icon.getDrawable()).getCreatedFromResId());

        grid.getChildAt(0).findViewById(R.id.relative_1).performClick();
        // The data arrives through asynchronous server calls, so the test polls the main looper
        // until "Science" is shown.
        waitFor(() -> shownTexts(container).contains("Science"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.view_container) instanceof WizenozeFragment);
        assertEquals(MainActivity.WIZENOZE_MENU, activity.getSupportActionBar().getTitle());

        grid.getChildAt(1).findViewById(R.id.relative_1).performClick();
        // The second tile's screen is known to be loaded once the teacher's name appears.
        waitFor(() -> shownTexts(container).contains("Mrs. Mary Thomas"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.view_container) instanceof UpComingPTMSFragment);
    }
}
