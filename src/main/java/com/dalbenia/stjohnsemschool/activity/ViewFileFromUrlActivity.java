/*
 * Shows a document from a URL inside a WebView and can save a copy to local storage. onCreate
 * reads the URL and options from the intent, configures the WebView and picks how to load the URL
 * from its extension. When downloads are allowed, onCreateOptionsMenu shows the download item only
 * if no file of the same name is already saved. Either download entry point runs
 * DownloadFileAsync, which streams the file into the MyClassBoard folder and then resets the item
 * from whether the file exists. The downloadItem field links the menu to that task, so the menu
 * must be built before a download finishes.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbenia.stjohnsemschool.R;
import com.dalbenia.stjohnsemschool.utils.Constants;
import com.dalbenia.stjohnsemschool.utils.Filename;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

public class ViewFileFromUrlActivity extends AppCompatActivity {

    private static final String TAG = ViewFileFromUrlActivity.class.getName();

    private WebView webView;
    private TransparentProgressDialog mProgressbar;
    /**
     * url holds the "URL" extra after onCreate; the load choice, the saved file name and the
     * download all come from this one string.
     */
    private String subjectGUID = "", url = "";
    /**
     * Filled only when IsLearning is true; otherwise they stay 0 and onDestroy logs nothing.
     */
    private int chapterId, topicId, resourceId;
    private boolean isLearning, allowDownload;
    /**
     * Kept from onCreateOptionsMenu so DownloadFileAsync.onPostExecute can show or hide the same
     * item once a download ends.
     */
    private MenuItem downloadItem;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("Title");
        url = getIntent().getStringExtra("URL");

        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity must be started with extras.
        isLearning = bundle.getBoolean("IsLearning", false);
        allowDownload = bundle.getBoolean("AllowDownload", false);
        if (isLearning) {
            subjectGUID = bundle.getString("SubjectGUID", "");
            chapterId = bundle.getInt("ChapterId", 0);
            topicId = bundle.getInt("TopicId", 0);
            resourceId = bundle.getInt("ResourceId", 0);
        }
        mProgressbar = new TransparentProgressDialog(this, R.drawable.spinner_loading_imag);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A scale of 1 percent, together with overview mode and a wide viewport, lets the WebView
        // open the page zoomed out to fit the screen width.
        webView.setInitialScale(1);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser, which is what gives onBackPressed a history to step back through.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        List<String> list = Arrays.asList(Constants.imageExtensions);
        // The extension is lowercased before the lookup below, so the match does not depend on the
        // case used in the URL, as long as the listed extensions are lowercase.
        Filename fullName = new Filename(url, '/', '.');

        // images load directly, other documents go through the Google Docs viewer
        if (list.contains(fullName.extension().toLowerCase())) {
            webView.loadUrl(url);
        } else {
            // The unchanged url string is appended as the viewer's url query parameter.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // go back in the web view history before leaving the screen
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // Only learning resources are logged, using the ids read in onCreate.
        if (isLearning) {
            Utility.saveFileViewLog(getApplicationContext(), subjectGUID, chapterId, topicId, resourceId, 1);
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_share_main, menu);
        downloadItem = menu.findItem(R.id.action_download);

        MenuItem shareItem = menu.findItem(R.id.action_share);
        shareItem.setVisible(false);

        if (downloadItem != null) {
            if (allowDownload) {
                // The name is the text after the last slash, so a URL ending in docs/notes.pdf
                // gives notes.pdf; with no slash, lastIndexOf returns -1 and the whole string is
                // used.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File imageFile = new File(Utility.getDownloadStorageDir(getApplicationContext()) + "/MyClassBoard/" + fileName);
                // This path is built the same way in doInBackground and onPostExecute; all three
                // must stay in step or the item will not match the saved file.
                if (imageFile.exists()) {
                    downloadItem.setVisible(false);

                } else {
                    downloadItem.setVisible(true);

                }
            } else {
                downloadItem.setVisible(false);
            }
        }
        return true;
    }

    /**
     * The MenuItem and View overloads have the signatures android:onClick needs for a menu item
     * and for a view, and both lead to the same download.
     */
    public boolean download(MenuItem item) {
        downloadFile();
        return true;
    }

    public void download(View view) {
        downloadFile();
    }

    public void downloadFile() {
        if (Utility.hasNetworkConnection(getApplicationContext())) {
            new DownloadFileAsync(url).execute();
        } else {
            Utility.showInfoDialog(this, "Please check your internet connection");
        }
    }

    /**
     * Returns true so the click counts as handled; the share item is hidden in
     * onCreateOptionsMenu.
     */
    public boolean share(MenuItem item) {
        return true;
    }


    /**
     * Runs the download off the main thread and shares mProgressbar and downloadItem with the
     * activity; a null result means success and "failed" means the file could not be saved.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        private String imageUrl;

        public DownloadFileAsync(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressbar != null && !mProgressbar.isShowing()) {
                mProgressbar.show();
            }
        }

        @Override
        protected String doInBackground(String... aurl) {
            File file = null;
            try {
                URL url = new URL(imageUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int lenghtOfFile = connection.getContentLength();

                // The folder is created on first use so the FileOutputStream below has a directory
                // to write into.
                File folder = new File(Utility.getDownloadStorageDir(getApplicationContext()) + "/MyClassBoard/");

                if (!folder.exists()) {
                    folder.mkdirs();
                }

                String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);

                // download the file; the streams are closed whether or not it completes
                file = new File(folder + "/" + fileName);
                // url.openStream() opens a second connection for the bytes; the connection above
                // is used only to read the length.
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(file)) {

                    // read may fill less than the 1024-byte buffer, so only count bytes are
                    // written on each pass.
                    byte data[] = new byte[1024];

                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // With 512 of 2048 bytes read, progress is 512 * 100 / 2048 = 25; total is
                        // a long so the multiplication does not overflow on large files.
                        int progress = (int) ((total * 100) / lenghtOfFile);

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                }
                // The null return tells onPostExecute the download succeeded.
                return null;
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // a failed download keeps no partial file, so the download item stays offered
            if (file != null) {
                file.delete();
            }
            return "failed";
        }

        @Override
        protected void onPostExecute(String failure) {
            if (mProgressbar != null && mProgressbar.isShowing()) {
                mProgressbar.dismiss();
            }

            // Rebuilds the same path that doInBackground wrote to.
            String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);

            File imageFile = new File(Utility.getDownloadStorageDir(getApplicationContext()) + "/MyClassBoard/" + fileName);
            // Visibility follows whether the file is on disk, not the returned value, so a failed
            // download that left no file offers the item again.
            if (imageFile.exists()) {
                downloadItem.setVisible(false);

            } else {
                downloadItem.setVisible(true);

            }

            // Any non-null result, here "failed", shows the alert; null shows where the file was
            // saved.
            if (failure != null) {
                Utility.showAlertDialog(ViewFileFromUrlActivity.this);
            } else {
                Utility.showInfoDialog(ViewFileFromUrlActivity.this, "Downloaded to " + imageFile.getAbsolutePath());
            }
        }
    }

}
