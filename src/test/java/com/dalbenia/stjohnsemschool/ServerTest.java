/*
 * JUnit base class for tests that need the school server. Before each test it starts a new
 * replacement server and stores the sign-in preferences pointing at it, and after each test it
 * stops the server. Subclasses get helpers to change a preference, drop the network, launch
 * activities, open a menu screen and read started intents.
 */
package com.dalbenia.stjohnsemschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.model.MenuModelClass;
import com.dalbenia.stjohnsemschool.server.SchoolServer;
import com.dalbenia.stjohnsemschool.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test with the school server's replacement started and the student signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected SchoolServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        app = RuntimeEnvironment.getApplication();
        // This runs before any activity starts, so screens find the server address and ids already
        // in the preferences.
        StartApp.signIn(app, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void setPref(String key, String value) {
        // commit writes synchronously, so code run straight afterwards reads the new value.
        Utility.getSharedPrefs(app).edit().putString(key, value).commit();
    }

    protected void goOffline() {
        // With no active network, Utility.hasNetworkConnection returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Opens the home screen and shows the menu's screen, as a tap on the menu does. */
    protected MainActivity openMenu(String menuTitle) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls the menu handler directly instead of tapping a grid tile.
        activity.moveToMenu(new MenuModelClass(menuTitle, null));
        // Idling runs the queued main-thread work, such as fragment transactions, before the
        // activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected Intent nextStartedActivity() {
        // Removes and returns the oldest intent recorded as started, or null when there is none.
        return shadowOf(app).getNextStartedActivity();
    }
}
