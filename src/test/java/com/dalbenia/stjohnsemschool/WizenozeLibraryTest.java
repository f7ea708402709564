/*
 * Walks the Wizenoze library screens against the test server. The path runs from the subjects grid
 * in the main menu through chapters, children, queries and content topics, ending at the topic web
 * page. Most tests launch one screen with the extras the previous screen sends, wait for its list,
 * then check the title and rows. They then tap a row and check the extras of the next started
 * activity, so each hop's intent is checked on both sides. The other tests cover empty answers,
 * error responses, a failed connection, being offline and a screen closed while its calls are
 * pending.
 */
package com.dalbenia.stjohnsemschool;

import static com.dalbenia.stjohnsemschool.StartApp.shownTexts;
import static com.dalbenia.stjohnsemschool.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.WebviewWizenozeActivity;
import com.dalbenia.stjohnsemschool.activity.WizenozeChildrenActivity;
import com.dalbenia.stjohnsemschool.activity.WizenozeContentTopicsActivity;
import com.dalbenia.stjohnsemschool.activity.WizenozeQueriesActivity;
import com.dalbenia.stjohnsemschool.activity.WizenozeSubjectChaptersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

public class WizenozeLibraryTest extends ServerTest {

    /**
     * These lists get their adapter only when the data arrives, so a non-null adapter is the sign
     * the list is loaded.
     */
    private static ListView loadedList(android.app.Activity activity, int listId) throws InterruptedException {
        ListView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static void tapRow(ListView list, int position, int cardId) {
        // Builds a fresh row view for the position from the adapter and clicks the card inside it,
        // which is where the tap is handled.
        list.getAdapter().getView(position, null, list).findViewById(cardId).performClick();
    }

    private static String rowText(ListView list, int position) {
        // Joins the row's shown texts with single spaces, so a numbered child row reads "01. How
        // plants make food".
        return String.join(" ", shownTexts(list.getAdapter().getView(position, null, list)));
    }

    /**
     * These are the same extras the subjects grid is checked to send, so the chapters screen
     * starts as it would after a tap on Science.
     */
    private Intent chapterIntent() {
        return new Intent(app, WizenozeSubjectChaptersActivity.class).putExtra("SubjectID", "11")
                .putExtra("ServerApi", "wizenoze-v2").putExtra("SubjectName", "Science");
    }

    /**
     * These match the extras the chapters screen is checked to send for its first unit. Note that
     * the subject key here is SubjectId, while the chapters screen received it as SubjectID.
     */
    private Intent childrenIntent() {
        return new Intent(app, WizenozeChildrenActivity.class).putExtra("UnitID", "501")
                .putExtra("ServerApi", "wizenoze-v2").putExtra("SubjectId", "11")
                .putExtra("UnitName", "Plants and Photosynthesis");
    }

    @Test
    public void subjectsFillTwoColumnsAndATapOpensTheSubjectsChapters() throws Exception {
        MainActivity activity = openMenu(MainActivity.WIZENOZE_MENU);
        RecyclerView grid = activity.findViewById(R.id.wisenoze_subject_rv);
        waitFor(() -> grid.getChildCount() == 2);
        // The grid is expected to use two columns, so the two subjects share one row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Read over the whole grid, the shown texts give both subject names in order.
        assertEquals("[Science, Mathematics]", shownTexts(grid).toString());

        // The click goes to the subject's inner layout, not the grid child itself.
        grid.getChildAt(0).findViewById(R.id.wizenoze_sub_ll).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(WizenozeSubjectChaptersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("SubjectID"));
        assertEquals("wizenoze-v2", intent.getStringExtra("ServerApi"));
        assertEquals("Science", intent.getStringExtra("SubjectName"));
    }

    @Test
    public void subjectsShowNoDataForAnEmptyListAndTheAlertWhenTheCallFails() throws Exception {
        // This enrollment id is expected to have no subjects, so the answer is an empty list.
        setPref("studentEnrollmentIdKey", "999");
        MainActivity activity = openMenu(MainActivity.WIZENOZE_MENU);
        View noData = activity.findViewById(R.id.no_data_tv);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.wisenoze_subject_rv).getVisibility());
        // An empty answer is not treated as an error, so no alert appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the API path unknown to the server, the reopened screen gets an error response and
        // shows the alert.
        setPref("BaseUrlKey", server.getBaseUrl() + "missing/");
        openMenu(MainActivity.WIZENOZE_MENU);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The recorded alert is cleared so that the next wait can only be met by the alert from
        // the failed connection.
        ShadowAlertDialog.reset();
        server.stop();
        openMenu(MainActivity.WIZENOZE_MENU);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void subjectsAreNotRequestedOffline() {
        // Offline, the screen shows a toast instead of calling, so the toast is checked at once
        // without waiting.
        goOffline();
        openMenu(MainActivity.WIZENOZE_MENU);
        assertEquals("Check your Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chaptersAreListedFilteredByUnitNameAndATapOpensTheChildren() throws Exception {
        WizenozeSubjectChaptersActivity activity = launch(WizenozeSubjectChaptersActivity.class, chapterIntent());
        ListView list = loadedList(activity, R.id.lst_wizenoze_chapters);
        assertEquals("Science", activity.getSupportActionBar().getTitle());
        assertEquals(2, list.getAdapter().getCount());
        // Each chapter row shows just its unit name.
        assertEquals("Plants and Photosynthesis", rowText(list, 0));

        // The search box is the action view of the options menu that Robolectric recorded for the
        // activity.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.itemSearch).getActionView();
        // Filtering matches the unit name case-insensitively as a substring, so "HUMAN" keeps only
        // "The Human Body".
        search.setQuery("HUMAN", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("The Human Body", rowText(list, 0));
        // A query that matches no unit hides the list and shows the no-data text instead.
        search.setQuery("volcano", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txv_no_data).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Clearing the query brings back both units and shows the list again.
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        tapRow(list, 0, R.id.unit_cv);
        Intent intent = nextStartedActivity();
        assertEquals(WizenozeChildrenActivity.class.getName(), intent.getComponent().getClassName());
        // The unit id comes from the tapped row, and the subject id and ServerApi are passed on
        // from the chapters screen's own extras.
        assertEquals("501", intent.getStringExtra("UnitID"));
        assertEquals("11", intent.getStringExtra("SubjectId"));
        assertEquals("wizenoze-v2", intent.getStringExtra("ServerApi"));
        assertEquals("Plants and Photosynthesis", intent.getStringExtra("UnitName"));
    }

    @Test
    public void chaptersShowTheAlertForAnHttpError() throws Exception {
        setPref("BaseUrlKey", server.getBaseUrl() + "missing/");
        launch(WizenozeSubjectChaptersActivity.class, chapterIntent());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void aClosedChaptersScreenShowsNoLateAlert() throws Exception {
        // The calls wait on a socket that never answers until the screen is closed, then fail.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // The socket's backlog accepts connections but nothing ever reads or replies, so each
            // request hangs until the socket closes.
            setPref("BaseUrlKey", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            // The screen is destroyed while its calls are still pending. Leaving the try block
            // then closes the socket, and the calls fail after the screen is gone.
            Robolectric.buildActivity(WizenozeSubjectChaptersActivity.class, chapterIntent()).setup().pause().stop().destroy();
        }
        // The pause gives the failed calls time to post their results. Idling the main looper then
        // runs anything they posted, so a late alert would appear here.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void childrenAreNumberedAndSaveTheServerApi() throws Exception {
        WizenozeChildrenActivity activity = launch(WizenozeChildrenActivity.class, childrenIntent());
        ListView list = loadedList(activity, R.id.lst_wizenoze_children);
        assertEquals("Plants and Photosynthesis", activity.getSupportActionBar().getTitle());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("01. How plants make food", rowText(list, 0));
        assertEquals("02. Parts of a plant", rowText(list, 1));
        // The children screen saves its ServerApi extra in shared preferences, where later screens
        // that get no such extra can read it.
        assertEquals("wizenoze-v2", app.getSharedPreferences("", 0).getString("ServerApi", null));
    }

    @Test
    public void tappingAChildListsTheQueriesOfAllChildren() throws Exception {
        ListView children = loadedList(launch(WizenozeChildrenActivity.class, childrenIntent()), R.id.lst_wizenoze_children);
        // Only the second child is tapped.
        tapRow(children, 1, R.id.children_cv);
        Intent intent = nextStartedActivity();
        assertEquals(WizenozeQueriesActivity.class.getName(), intent.getComponent().getClassName());

        // The list is read without waiting, so its queries are ready as soon as the screen starts.
        WizenozeQueriesActivity activity = launch(WizenozeQueriesActivity.class, intent);
        ListView list = activity.findViewById(R.id.lst_wizenoze_queries);
        // The title is the name of the tapped child.
        assertEquals("Parts of a plant", activity.getSupportActionBar().getTitle());
        // Three queries span both children, and numbering runs across all of them, so the third
        // row reads "03. What do roots do?".
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("01. What is photosynthesis?", rowText(list, 0));
        assertEquals("03. What do roots do?", rowText(list, 2));

        tapRow(list, 0, R.id.queries_cv);
        Intent topics = nextStartedActivity();
        assertEquals(WizenozeContentTopicsActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("9001", topics.getStringExtra("QueryID"));
        assertEquals("What is photosynthesis?", topics.getStringExtra("QueriesName"));
    }

    @Test
    public void contentTopicsAreNumberedAndATapOpensTheTopicPage() throws Exception {
        // The topics intent carries no ServerApi, so the preference is set here as the children
        // screen would have saved it.
        setPref("ServerApi", "wizenoze-v2");
        Intent intent = new Intent(app, WizenozeContentTopicsActivity.class)
                .putExtra("QueryID", "9001").putExtra("QueriesName", "What is photosynthesis?");
        WizenozeContentTopicsActivity activity = launch(WizenozeContentTopicsActivity.class, intent);
        ListView list = loadedList(activity, R.id.lst_wizenoze_content_topics);
        assertEquals("What is photosynthesis?", activity.getSupportActionBar().getTitle());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("01. Photosynthesis explained", rowText(list, 0));
        assertEquals("02. Sunlight, water and air", rowText(list, 1));

        // The second topic is tapped, so its title and URL must be passed on rather than those of
        // the first.
        tapRow(list, 1, R.id.topic_cv);
        Intent page = nextStartedActivity();
        assertEquals(WebviewWizenozeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Sunlight, water and air", page.getStringExtra("Title"));
        // The click URL points at the test server's files path and keeps its #inputs fragment.
        assertEquals(server.getBaseUrl() + "files/photosynthesis.html#inputs", page.getStringExtra("ClickUrl"));
    }

    @Test
    public void contentTopicsShowNoDataForAnEmptyList() throws Exception {
        // This query id is expected to have no topics, and no QueriesName extra is given.
        Intent intent = new Intent(app, WizenozeContentTopicsActivity.class).putExtra("QueryID", "9002");
        WizenozeContentTopicsActivity activity = launch(WizenozeContentTopicsActivity.class, intent);
        View noData = activity.findViewById(R.id.txv_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void topicPageShowsItsTitleAndLoadsItsUrl() {
        String url = server.getBaseUrl() + "files/photosynthesis.html";
        Intent intent = new Intent(app, WebviewWizenozeActivity.class)
                .putExtra("Title", "Photosynthesis explained").putExtra("ClickUrl", url);
        WebviewWizenozeActivity activity = launch(WebviewWizenozeActivity.class, intent);
        assertEquals("Photosynthesis explained", activity.getSupportActionBar().getTitle());
        // The topic page loads the click URL directly into its web view, without rewriting it.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
