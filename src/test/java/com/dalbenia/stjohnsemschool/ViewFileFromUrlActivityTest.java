/*
 * Tests the screen that shows a file from the URL in its launch intent. Images load straight into
 * the web view, and other files load through the embedded Google Docs viewer address. The helpers
 * build an intent from a file name served under files/, read the URL the web view last loaded,
 * fill an options menu without an action bar and read the latest alert's message. The tests drive
 * the download item through success, failure and being offline. They also cover the view log
 * posted when a learning file is left, and back navigation through web history.
 */
package com.dalbenia.stjohnsemschool;

import static com.dalbenia.stjohnsemschool.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.ViewFileFromUrlActivity;
import com.dalbenia.stjohnsemschool.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class ViewFileFromUrlActivityTest extends ServerTest {

    /**
     * The title is the file name and the URL points at files/ on the test server, so each test
     * picks its file by name alone.
     */
    private Intent fileIntent(String name) {
        return new Intent(app, ViewFileFromUrlActivity.class).putExtra("Title", name)
                .putExtra("URL", server.getBaseUrl() + "files/" + name);
    }

    private static String shownUrl(ViewFileFromUrlActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The activity's options menu, as the action bar creates it. */
    private static Menu optionsMenu(ViewFileFromUrlActivity activity) {
        // PopupMenu supplies an empty menu tied to the activity. Passing it to onCreateOptionsMenu
        // fills it with the items and visibility the action bar would show.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static String latestDialogMessage() {
        // Reads the message of the most recent alert, whichever screen showed it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void imagesLoadDirectlyAndOtherFilesThroughTheDocumentsViewer() {
        ViewFileFromUrlActivity image = launch(ViewFileFromUrlActivity.class, fileIntent("photo.png"));
        assertEquals("photo.png", image.getSupportActionBar().getTitle());
        assertEquals(server.getBaseUrl() + "files/photo.png", shownUrl(image));

        ViewFileFromUrlActivity pdf = launch(ViewFileFromUrlActivity.class, fileIntent("timetable.pdf"));
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + server.getBaseUrl() + "files/timetable.pdf", shownUrl(pdf));
    }

    @Test
    public void downloadSavesTheFileUnderMyClassBoardAndThenHides() throws Exception {
        ViewFileFromUrlActivity activity = launch(ViewFileFromUrlActivity.class, fileIntent("timetable.pdf").putExtra("AllowDownload", true));
        Menu menu = optionsMenu(activity);
        MenuItem download = menu.findItem(R.id.action_download);
        assertTrue(download.isVisible());
        // The intent allows download only, so the share item is expected to stay hidden.
        assertFalse(menu.findItem(R.id.action_share).isVisible());

        menu.performIdentifierAction(R.id.action_download, 0);
        File saved = new File(Utility.getDownloadStorageDir(app), "MyClassBoard/timetable.pdf");
        // The download finishes asynchronously, and the item hiding itself is the sign that it has
        // completed.
        waitFor(() -> !download.isVisible());
        // The saved copy must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/timetable.pdf").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Downloaded to " + saved.getAbsolutePath(), latestDialogMessage());

        // A fresh launch for the same file finds it already saved under MyClassBoard and offers no
        // download.
        ViewFileFromUrlActivity again = launch(ViewFileFromUrlActivity.class, fileIntent("timetable.pdf").putExtra("AllowDownload", true));
        assertFalse(optionsMenu(again).findItem(R.id.action_download).isVisible());
    }

    @Test
    public void aFailedDownloadShowsTheAlertAndKeepsTheDownloadOffered() throws Exception {
        // No file by this name is served, so the download gets an error response.
        ViewFileFromUrlActivity activity = launch(ViewFileFromUrlActivity.class, fileIntent("missing.pdf").putExtra("AllowDownload", true));
        Menu menu = optionsMenu(activity);
        menu.performIdentifierAction(R.id.action_download, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Something went wrong. Please try again later.", latestDialogMessage());
        // After a failure the item stays visible, so the download can be tried again.
        assertTrue(menu.findItem(R.id.action_download).isVisible());
    }

    @Test
    public void offlineTheDownloadShowsTheInfoDialogAndFetchesNothing() {
        ViewFileFromUrlActivity activity = launch(ViewFileFromUrlActivity.class, fileIntent("timetable.pdf").putExtra("AllowDownload", true));
        Menu menu = optionsMenu(activity);
        // The test goes offline only after the menu is built, so only the check made when the item
        // is used is affected.
        goOffline();
        menu.performIdentifierAction(R.id.action_download, 0);
        // The message is read at once without waiting, because the offline dialog appears before
        // any request is made. The following assertion then confirms that no file was written.
        assertEquals("Please check your internet connection", latestDialogMessage());
        assertFalse(new File(Utility.getDownloadStorageDir(app), "MyClassBoard/timetable.pdf").exists());
    }

    @Test
    public void leavingALearningFilePostsTheViewLog() throws Exception {
        Intent intent = fileIntent("timetable.pdf").putExtra("IsLearning", true).putExtra("SubjectGUID", "sci-7")
                .putExtra("ChapterId", 4).putExtra("TopicId", 12).putExtra("ResourceId", 30);
        // The activity is built by hand rather than with launch, so the test can drive pause, stop
        // and destroy itself.
        ActivityController<ViewFileFromUrlActivity> controller = Robolectric.buildActivity(ViewFileFromUrlActivity.class, intent).setup();
        controller.pause().stop().destroy();
        // The log is posted asynchronously after the screen is left, so the test waits until
        // exactly one entry has arrived.
        waitFor(() -> server.getFileViewLogs().size() == 1);
        // The integer extras arrive as strings in the posted form fields, and Count is 1 for the
        // single view.
        assertEquals(Map.of("StudentEnrollmentId", "101", "SubjectGUID", "sci-7", "ChapterId", "4",
                "TopicId", "12", "ResourceId", "30", "Count", "1"), server.getFileViewLogs().get(0));
    }

    @Test
    public void backWalksTheWebHistoryBeforeLeaving() {
        ViewFileFromUrlActivity activity = launch(ViewFileFromUrlActivity.class, fileIntent("photo.png"));
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow web view is told it has history, because no real navigation happens in the
        // test.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // With history available, back calls goBack once on the web view and the activity stays
        // open.
        assertFalse(activity.isFinishing());
    }
}
