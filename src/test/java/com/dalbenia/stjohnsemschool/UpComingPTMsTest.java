/*
 * Checks the upcoming PTM screen opened from the main menu. A filled answer shows one row per
 * meeting with the teacher, date and time slot. An empty answer hides the list and shows the
 * message. An error response leaves the views as they were. A server that can't be reached brings
 * up an alert.
 */
package com.dalbenia.stjohnsemschool;

import static com.dalbenia.stjohnsemschool.StartApp.shownTexts;
import static com.dalbenia.stjohnsemschool.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.activity.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class UpComingPTMsTest extends ServerTest {

    @Test
    public void listsTheStudentsUpcomingPTMTimings() throws Exception {
        RecyclerView list = openMenu(MainActivity.UPCOMING_PTMS_MENU).findViewById(R.id.ptm_upcoming_list_rv);
        // The rows arrive from an asynchronous call, so the test waits until both are laid out
        // before it reads their texts.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("[Mrs. Mary Thomas, 21-12-2026, 10:00 AM - 10:15 AM]", shownTexts(list.getChildAt(0)).toString());
        assertEquals("[Mr. John Paul, 22-12-2026, 11:30 AM - 11:45 AM]", shownTexts(list.getChildAt(1)).toString());
    }

    @Test
    public void anEmptyListShowsTheMessage() throws Exception {
        // This enrollment id is expected to have no meetings, so the answer is an empty list.
        setPref("studentEnrollmentIdKey", "999");
        MainActivity activity = openMenu(MainActivity.UPCOMING_PTMS_MENU);
        View message = activity.findViewById(R.id.alert_message_text_alert);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ptm_upcoming_list_rv).getVisibility());
    }

    @Test
    public void anHttpErrorLeavesTheViewsAsTheyWere() throws Exception {
        // This points the API at a path the server does not serve. The call still connects but
        // gets an error status instead of data, unlike the stopped server in the last test.
        setPref("BaseUrlKey", server.getBaseUrl() + "missing/");
        MainActivity activity = openMenu(MainActivity.UPCOMING_PTMS_MENU);
        // The latest dialog closing marks the end of the call. Only after that do the unchanged
        // views and the absent alert show that the error was ignored.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ptm_upcoming_list_rv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.alert_message_text_alert).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailedCallShowsTheAlert() throws Exception {
        // With the server stopped the connection itself fails, and that failure is expected to
        // raise the alert.
        server.stop();
        openMenu(MainActivity.UPCOMING_PTMS_MENU);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}
