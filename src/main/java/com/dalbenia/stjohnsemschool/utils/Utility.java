/*
 * Static helpers shared by the screens. They read the sign-in preferences and the school key,
 * check connectivity and show alert dialogs that skip screens which are closing. They also tint
 * the cursor on newer devices, give the app's external storage folders and post a file-view log
 * without waiting for the result.
 */
package com.dalbenia.stjohnsemschool.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;

import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utility {

    private static final String TAG = Utility.class.getName();

    /**
     * The preferences that sign-in fills with the student's ids and that every screen reads.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public static String getSchoolApiKey(Context context) {
        return getSharedPrefs(context).getString("SchoolApiKey", "");
    }

    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as offline.
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    public static void showAlertDialog(Activity activity) {
        showInfoDialog(activity, "Something went wrong. Please try again later.");
    }

    public static void showInfoDialog(Activity activity, String message) {
        // a late callback of a closed screen has no window to show the dialog on
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void setCursorColor(EditText editText, int color) {
        // setTextCursorDrawable exists from API 29; older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            // The width is 2dp converted to pixels: at density 3 that is 6 px. The height matches
            // one text line.
            cursor.setSize(Math.round(2 * editText.getResources().getDisplayMetrics().density), editText.getLineHeight());
            editText.setTextCursorDrawable(cursor);
        }
    }

    /** The storage root that holds MyClassBoard/HandBook. */
    public static File getStorageDir(Context context) {
        // This is the app-specific external directory. Android returns null for it when that
        // storage is unavailable.
        return context.getExternalFilesDir(null);
    }

    /** The folder that downloaded files are saved under. */
    public static File getDownloadStorageDir(Context context) {
        // This is the Downloads subfolder of the same app-specific external storage.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Posts the student's view of a learning file to the school server.
     */
    public static void saveFileViewLog(Context context, String subjectGUID, int chapterId, int topicId, int resourceId, int count) {
        // When sign-in has not stored an enrolment id, "0" is sent.
        String studentEnrollmentId = getSharedPrefs(context).getString("studentEnrollmentIdKey", "0");
        ApiInterface apiService = ApiClient.getClient1(context).create(ApiInterface.class);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callback
        // on the main thread. The caller returns at once and never learns the outcome.
        apiService.saveFileViewLog(studentEnrollmentId, subjectGUID, chapterId, topicId, resourceId, count, getSchoolApiKey(context))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-2xx reply is only logged and never retried.
                        if (!response.isSuccessful()) {
                            Log.e(TAG, "file view log not saved: " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // This path covers the request not completing at all, for example no
                        // connection or a server that refuses it.
                        Log.e(TAG, "file view log not saved", t);
                    }
                });
    }
}
