/*
 * Tests DigitalLibraryAdapter rows against the school server's replacement, which ServerTest
 * starts with the student signed in. showBooks turns a JSON template into DigitalDocumentModel
 * objects and shows them in a RecyclerView inside MainActivity. The tests then check each row's
 * texts and how its attachments split into a files list and a media list. They also cover
 * downloading into the HandBook folder, opening saved files, playing one video at a time and where
 * "View Book" leads. One last test checks the blur helper in Constants.
 */
package com.dalbenia.stjohnsemschool;

import static com.dalbenia.stjohnsemschool.StartApp.shownTexts;
import static com.dalbenia.stjohnsemschool.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.MainActivity;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.ViewFileFromUrlActivity;
import com.dalbenia.stjohnsemschool.adapter.DigitalLibraryAdapter;
import com.dalbenia.stjohnsemschool.model.DigitalDocumentModel;
import com.dalbenia.stjohnsemschool.utils.Constants;
import com.dalbenia.stjohnsemschool.utils.Utility;
import com.folioreader.FolioReader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class DigitalLibraryAdapterTest extends ServerTest {

    /**
     * %s takes the web URL, and {base} is later replaced by the server's address. Several values
     * are the literal string 'null'. Of the seven attachments, the pdf, the epub and the 3g2 end
     * up in the files list, and the png and both mp4s in the media list. The entry with no
     * filePath appears in neither.
     */
    private static final String BOOK = "{'bookName': 'The Little Seed', 'bookLanguage': 'English',"
            + " 'description': 'A story about growing.', 'bookCoverPage': 'null', 'webUrl': '%s',"
            + " 'attachments': [{'filePath': '{base}files/timetable.pdf', 'fileName': 'Timetable'},"
            + " {'filePath': '{base}files/story.epub', 'fileName': 'null'},"
            + " {'filePath': '{base}files/photo.png', 'fileName': 'Cover'},"
            + " {'filePath': '{base}files/lesson.mp4', 'fileName': 'Lesson'},"
            + " {'filePath': '{base}files/seed.mp4', 'fileName': 'Seed'}, {'fileName': 'No path'},"
            + " {'filePath': '{base}files/clip.3g2', 'fileName': 'Clip'}]}";

    /** Shows the books in a RecyclerView of a project activity and returns the first book's row. */
    private View showBooks(String... webUrls) throws InterruptedException {
        StringBuilder json = new StringBuilder("[");
        for (String webUrl : webUrls) {
            // A comma goes before every book except the first: once one book is appended the
            // builder is longer than "[". Two URLs give "[{…},{…}]".
            json.append(json.length() > 1 ? "," : "").append(String.format(BOOK, webUrl));
        }
        // The {base} replacement runs after formatting, so it reaches every book. The TypeToken
        // keeps the generic list type for Gson.
        ArrayList<DigitalDocumentModel> books = new Gson().fromJson(json.append("]").toString()
                .replace("{base}", server.getBaseUrl()), new TypeToken<ArrayList<DigitalDocumentModel>>() { }.getType());
        // setup runs the activity through its lifecycle; its content is then replaced by the list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DigitalLibraryAdapter(activity, activity, books));
        activity.setContentView(list);
        // Waits until the layout has produced one row per book.
        waitFor(() -> list.getChildCount() == webUrls.length);
        return list.getChildAt(0);
    }

    private static View fileRow(View book, int index) {
        // Returns a row of the book's nested files list by position.
        return ((ViewGroup) book.findViewById(R.id.lst_attachments)).getChildAt(index);
    }

    private static View mediaRow(View book, int index) {
        return ((ViewGroup) book.findViewById(R.id.lst_video_attachments)).getChildAt(index);
    }

    private File handBookFile(String name) {
        // HandBook path under the app's storage root, where the adapter keeps saved files.
        return new File(Utility.getStorageDir(app), "MyClassBoard/HandBook/" + name);
    }

    private void saveInHandBook(String name) throws Exception {
        handBookFile(name).getParentFile().mkdirs();
        // Copies a real server file from the stubs folder, which is resolved against the working
        // directory.
        Files.copy(new File("stubs/server/files/" + name).toPath(), handBookFile(name).toPath());
    }

    @Test
    public void rowsShowTheBookAndSplitItsAttachmentsIntoMediaAndFiles() throws Exception {
        View book = showBooks("null");
        // Only the first four shown texts are compared: title, language, description and the "View
        // Book" link.
        assertEquals("[The Little Seed, English, A story about growing., View Book]",
                shownTexts(book).subList(0, 4).toString());
        // A cover value of 'null' hides the cover image.
        assertEquals(View.GONE, book.findViewById(R.id.img).getVisibility());

        ViewGroup files = book.findViewById(R.id.lst_attachments);
        assertEquals(3, files.getChildCount());
        assertEquals(View.VISIBLE, fileRow(book, 0).findViewById(R.id.cv_files).getVisibility());
        assertEquals("[Timetable]", shownTexts(fileRow(book, 0)).toString());
        // The attachment whose fileName is 'null' shows the last segment of its path instead.
        assertEquals("[story.epub]", shownTexts(fileRow(book, 1)).toString());
        assertEquals(View.VISIBLE, fileRow(book, 0).findViewById(R.id.img_file_download).getVisibility());

        ViewGroup media = book.findViewById(R.id.lst_video_attachments);
        assertEquals(3, media.getChildCount());
        // Media rows keep the attachments' order: the png in an image card, then both mp4s in
        // video cards.
        assertEquals(View.VISIBLE, mediaRow(book, 0).findViewById(R.id.cv_images).getVisibility());
        assertEquals(View.VISIBLE, mediaRow(book, 1).findViewById(R.id.cv_videos).getVisibility());
        assertEquals(View.VISIBLE, mediaRow(book, 2).findViewById(R.id.cv_videos).getVisibility());
    }

    @Test
    public void aFileNotYetSavedDownloadsIntoHandBookAndItsIconChanges() throws Exception {
        View row = fileRow(showBooks("null"), 0);
        ImageView icon = row.findViewById(R.id.img_file_icon);
        // The download icon hides as soon as it is tapped. The test then waits for the type icon
        // to switch to the pdf icon, which marks the end of the download.
        row.findViewById(R.id.img_file_download).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.img_file_download).getVisibility());
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.pdf_icon);
        assertEquals(View.GONE, row.findViewById(R.id.pb_file).getVisibility());
        // The saved copy must match the server file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/timetable.pdf").toPath()),
                Files.readAllBytes(handBookFile("timetable.pdf").toPath()));
    }

    @Test
    public void aFailedDownloadKeepsNoFileAndOffersTheDownloadAgain() throws Exception {
        View row = fileRow(showBooks("null"), 0);
        // Stopping the server before the tap makes the download fail.
        server.stop();
        row.findViewById(R.id.img_file_download).performClick();
        // After the failure the progress bar is hidden, the download icon is offered again and no
        // partial file is left behind.
        waitFor(() -> row.findViewById(R.id.pb_file).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_file_download).getVisibility());
        assertFalse(handBookFile("timetable.pdf").exists());
    }

    @Test
    public void savedFilesOpenFromHandBook() throws Exception {
        saveInHandBook("story.epub");
        saveInHandBook("timetable.pdf");
        // An empty 3g2 file is enough for the row to treat that attachment as saved.
        handBookFile("clip.3g2").createNewFile();
        View book = showBooks("null");
        // A file already in HandBook shows no download icon.
        assertEquals(View.GONE, fileRow(book, 0).findViewById(R.id.img_file_download).getVisibility());

        fileRow(book, 1).findViewById(R.id.cv_files).performClick();
        // The epub opens in FolioReader from its local path.
        assertEquals(handBookFile("story.epub").getAbsolutePath(), FolioReader.get().getBookPath());

        fileRow(book, 0).findViewById(R.id.cv_files).performClick();
        // The pdf opens in an outside viewer through a content URI from the app's file provider,
        // not a raw file path.
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.dalbenia.stjohnsemschool.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/timetable.pdf"));

        fileRow(book, 2).findViewById(R.id.cv_files).performClick();
        intent = nextStartedActivity();
        assertEquals("content", intent.getData().getScheme());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void playStartsTheTappedVideoAndStopsTheOthers() throws Exception {
        View book = showBooks("null");
        SimpleExoPlayerView first = mediaRow(book, 1).findViewById(R.id.exoplayer);
        SimpleExoPlayerView second = mediaRow(book, 2).findViewById(R.id.exoplayer);

        // Media row 1 is lesson.mp4, since row 0 holds the png.
        mediaRow(book, 1).findViewById(R.id.img_play).performClick();
        SimpleExoPlayer player = first.getPlayer();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertTrue(player.getPlayWhenReady());
        // Playback starts at once and repeats the single item.
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertEquals(server.getBaseUrl() + "files/lesson.mp4", player.getMediaSource().getUri().toString());

        mediaRow(book, 2).findViewById(R.id.img_play).performClick();
        // Tapping another video stops the first player and detaches it from its view. The first
        // view is hidden and its play button shown again, while the second plays with its own
        // button hidden.
        assertFalse(player.getPlayWhenReady());
        assertNull(first.getPlayer());
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, mediaRow(book, 1).findViewById(R.id.img_play).getVisibility());
        assertTrue(second.getPlayer().getPlayWhenReady());
        assertEquals(View.GONE, mediaRow(book, 2).findViewById(R.id.img_play).getVisibility());
    }

    @Test
    public void viewBookOpensImagesInTheViewerOtherUrlsOutsideAndNoneGivesTheToast() throws Exception {
        // An image URL opens the in-app viewer, with the book title and the URL as extras.
        String image = server.getBaseUrl() + "files/photo.png";
        View book = showBooks(image);
        book.findViewById(R.id.txv_view_book).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ViewFileFromUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("The Little Seed", intent.getStringExtra("Title"));
        assertEquals(image, intent.getStringExtra("URL"));

        // Any other URL opens outside the app through ACTION_VIEW.
        String page = server.getBaseUrl() + "files/photosynthesis.html";
        showBooks(page).findViewById(R.id.txv_view_book).performClick();
        intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(page, intent.getDataString());

        // A web URL of 'null' opens nothing and shows the toast instead.
        showBooks("null").findViewById(R.id.txv_view_book).performClick();
        assertEquals("No Docs Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gaussianBlurSpreadsAPixelOverItsNeighbours() {
        // A white 21×21 bitmap with one black pixel in the centre.
        Bitmap bitmap = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(10, 10, Color.BLACK);
        Bitmap blurred = Constants.applyGaussianBlur(bitmap);
        int centre = Color.red(blurred.getPixel(10, 10));
        int near = Color.red(blurred.getPixel(10, 14));
        // With normalised weights k, a white pixel at offset d from the black one becomes 255 −
        // 255·k0·kd. The centre gets the most darkening, a pixel at distance 4 a little.
        assertTrue(centre < near && near < 255);
        // The pixel 4 to the left gets the same value as the one 4 below, because both passes use
        // the same kernel.
        assertEquals(near, Color.red(blurred.getPixel(6, 10)));
        // Row 17 is 7 away, beyond the radius of 6, so it stays exactly white.
        assertEquals(Color.WHITE, blurred.getPixel(10, 17));
    }
}
