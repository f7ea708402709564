package com.dalbenia.stjohnsemschool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.server.SchoolServer;
import com.dalbenia.stjohnsemschool.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric, the app's host here: it starts the school server's
 * replacement, stores the student's ids and the server's address as sign-in would, launches
 * MainActivity, opens each favourite menu and prints what the screen shows.
 * Run it with the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Stores the student's ids and the school server's address, as sign-in does. */
    public static void signIn(Context context, String baseUrl) {
        Utility.getSharedPrefs(context).edit()
                .putString("studentEnrollmentIdKey", "101")
                .putString("academicyearIdKey", "7")
                .putString("orgnizationIdKey", "3")
                .putString("BranchIdKey", "2")
                .putString("SchoolApiKey", "school-api-key")
                .putString("BaseUrlKey", baseUrl)
                .commit();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        SchoolServer server = SchoolServer.start();
        try {
            signIn(RuntimeEnvironment.getApplication(), server.getBaseUrl());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            System.out.println("Home: " + shownTexts(screen));
            GridView grid = activity.findViewById(R.id.grd_favourite_menus);
            for (int i = 0; i < grid.getChildCount(); i++) {
                grid.getChildAt(i).findViewById(R.id.relative_1).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
                System.out.println("Menu " + (i + 1) + ": " + shownTexts(screen));
            }
        } finally {
            server.stop();
        }
    }
}
