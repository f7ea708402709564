/*
 * Shows the units of one subject in a list loaded through Retrofit, lets the user filter them by
 * name from a search box in the action bar, and opens a child screen for the unit the user taps.
 * onCreate reads the subject id, server API value and title from the intent extras, and the
 * enrollment, branch and year ids from shared preferences. initializations then hides both views
 * and starts the fetch, which onResume runs again. A response fills chapters, the list on screen,
 * and chaptersDup, a full copy that onQueryTextChange filters from so a narrowed search never
 * loses units. setDataToView builds a fresh adapter each time and switches between the list and
 * the no-data text.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalbenia.stjohnsemschool.adapter.WizenozeChaptersAdapter;
import com.dalbenia.stjohnsemschool.model.WizenozeChapterModelClass;
import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WizenozeSubjectChaptersActivity extends AppCompatActivity implements WizenozeChaptersAdapter.ViewUnits,
         androidx.appcompat.widget.SearchView.OnQueryTextListener{
    private static final String TAG = "com.dalbenia.stjohnsemschool.activity.WizenozeSubjectChaptersActivity";
    private Context context;
    private ListView mChapters;
    private TextView mNoData;
    private String subjectId, serverApi, mSubjectName, subjectName, subjectGUID;
    /**
     * The "0" defaults stay in place when shared preferences has no value stored under a key;
     * studentEnrollmentId is later parsed as an int for the request.
     */
    private String studentEnrollmentId = "0", branchId = "0", academicYearId = "0";
    private TransparentProgressDialog mProgressbar;
    private String chapterJson = "";
    /**
     * Units currently shown; onResponse and onQueryTextChange point this field at a new list
     * rather than only editing it in place.
     */
    private ArrayList<WizenozeChapterModelClass> chapters = new ArrayList<>();
    /**
     * Full unit list from the last successful response; searching reads from it and never changes
     * it, so clearing the query brings back every unit.
     */
    private ArrayList<WizenozeChapterModelClass> chaptersDup = new ArrayList<>();
    /**
     * This instance, which the progress dialog, the alerts and the adapter use.
     */
    public Activity activity;
    /**
     * Same object as activity, passed to the adapter as its click callback so that tapping a unit
     * calls viewUnits here.
     */
    private WizenozeChaptersAdapter.ViewUnits viewUnits;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizenoze_subject_chapters);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        activity = this;
        viewUnits = this;
        context = getApplicationContext();
        Bundle mBundle = getIntent().getExtras();
        // A missing extra keeps the field's current value, which is still null on first creation.
        subjectId = mBundle.getString("SubjectID", subjectId);
        serverApi = mBundle.getString("ServerApi", serverApi);
        mSubjectName = mBundle.getString("SubjectName", mSubjectName);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(mSubjectName);
        SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        studentEnrollmentId = preferences.getString("studentEnrollmentIdKey", studentEnrollmentId);
        branchId = preferences.getString("BranchIdKey", branchId);
        academicYearId = preferences.getString("academicyearIdKey", academicYearId);
        // The dialog is built on the activity rather than on the application context held in
        // context, since a dialog needs an activity window.
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);
        initializations();
    }

    /**
     * initialize the views and their actions with listeners
     */
    private void initializations() {
        mNoData = findViewById(R.id.txv_no_data);
        mChapters = findViewById(R.id.lst_wizenoze_chapters);
        mChapters.setDividerHeight(0);
        // Both views start hidden until setDataToView picks one after a successful response.
        mNoData.setVisibility(View.GONE);
        mChapters.setVisibility(View.GONE);
        getSubjectChapters();
    }

    /**
     * Menu item Click event getting the item id
     *
     * @param item
     * @return true if the item was handled */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen the same way the back key does.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * calling the chapters api
     */
    private void getSubjectChapters() {
        // With no network only a toast appears; the list and the no-data text stay as they were,
        // and the next onResume tries again.
        boolean isInternetConnecting = Utility.hasNetworkConnection(context);
        if (isInternetConnecting) {
            getChapters();
        } else {
            Toast.makeText(context, "Check your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * calling the api call and assigning to the call back
     */
    private void getChapters() {
        // The isShowing check avoids a second show when onResume fetches while an earlier request
        // is still running.
        if (null != mProgressbar && !mProgressbar.isShowing()) {
            mProgressbar.show();
        }
            ApiInterface apiService =
                    ApiClient.getClient1(context).create(ApiInterface.class);
            // subjectId and studentEnrollmentId both go through Integer.parseInt, so each must
            // hold digits; the stored default "0" sends enrollment 0.
            Call<ArrayList<WizenozeChapterModelClass>> call = apiService.getWizeNozeLibraryUnits(Integer.parseInt(subjectId), Integer.parseInt(studentEnrollmentId),serverApi, Utility.getSchoolApiKey(context));
            call.enqueue(new Callback<ArrayList<WizenozeChapterModelClass>>() {
                @Override
                public void onResponse(Call<ArrayList<WizenozeChapterModelClass>> call, Response<ArrayList<WizenozeChapterModelClass>> response) {
                    if (null != mProgressbar && mProgressbar.isShowing()) {
                        mProgressbar.dismiss();
                    }
                    // A response with no body, such as an HTTP error status, gets the same alert
                    // as a failed request, and the current lists are left unchanged.
                    if(null != response && null != response.body()) {
                        // The old list is cleared before the field points at the new body;
                        // chaptersDup then copies every item, so later filtering never edits the
                        // list that searches start from.
                        chapters.clear();
                        chapters = response.body();
                        chaptersDup.clear();
                        chaptersDup.addAll(chapters);
                        setDataToView();
                    }
                    else{
                        Utility.showAlertDialog(activity);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<WizenozeChapterModelClass>> call, Throwable t) {
                    if (null != mProgressbar && mProgressbar.isShowing()) {
                        mProgressbar.dismiss();
                    }
                    Utility.showAlertDialog(activity);
                }
            });
    }

    /**
     * calling Api on resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs straight after onCreate, so a fresh start sends the request from both
        // initializations and here; returning from WizenozeChildrenActivity reloads the units.
        getSubjectChapters();
    }

    /**
     * stop the progress bar with stop action of Activity
     */
    @Override
    protected void onStop() {
        // The request keeps running after the dialog is dismissed here; onResponse dismisses only
        // if the dialog is showing, so a late reply does not dismiss it twice.
        if (null != mProgressbar && mProgressbar.isShowing()) {
            mProgressbar.dismiss();
        }
        super.onStop();
    }

    @Override
    public void viewUnits(WizenozeChapterModelClass wizenozeChapterModelClass) {
        // Sends the unit's query id as UnitID, together with the subject and server values this
        // screen was opened with.
        Intent intent = new Intent(context, WizenozeChildrenActivity.class);
        intent.putExtra("UnitID", wizenozeChapterModelClass.getQueryID());
        intent.putExtra("ServerApi", serverApi);
        intent.putExtra("SubjectId", subjectId);
        intent.putExtra("UnitName", wizenozeChapterModelClass.getUnitName());
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Intialize the menu
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Search Icon which is used to open search view
        MenuItem searchItem = menu.findItem(R.id.itemSearch);
        // Use MenuItemCompat to get the View of search menuitem
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The text field inside the support SearchView is found by its id and given white text,
        // hint and cursor, so all three share one colour.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.white));
        Utility.setCursorColor(searchEditText, getResources().getColor(R.color.white));

        // Registering this activity sends every keystroke to onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Matching is a case-insensitive substring test against the unit name, for example query
        // "BR" keeps "Algebra" (lowercased "algebra" contains "br") and drops "Geometry"; a null
        // name is treated as "" and so never matches a non-empty query.
        ArrayList<WizenozeChapterModelClass> chaptersDupData;

        //checking the length is greater than 0
        if(query.length()>0){
            //new list for the matching chapters
            chaptersDupData = new ArrayList<WizenozeChapterModelClass>();
            //getting the chapters name and matches with searchview query text
            for (int i =0;i<chaptersDup.size();i++){
                WizenozeChapterModelClass chapterModelClass = chaptersDup.get(i);
                String chapterName = chapterModelClass.getUnitName() == null ? "" : chapterModelClass.getUnitName().toLowerCase();
                if (chapterName.contains(query.toLowerCase())) {
                    chaptersDupData.add(chapterModelClass);
                }
            }
            // The filtered list replaces chapters, and chaptersDup is left untouched.
            chapters = chaptersDupData;
        }else {
            // An empty query refills chapters with every unit from chaptersDup.
            chapters.clear();
            chapters.addAll(chaptersDup);
        }
        setDataToView();
        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, since onQueryTextChange has already filtered on each keystroke;
        // false lets the SearchView handle the submit itself.
        return false;
    }

    private void setDataToView() {
        // An empty result, from the server or from a search, shows the no-data text instead of the
        // list; each non-empty list gets a new adapter rather than updating the old one.
        if (chapters.size() > 0) {
            WizenozeChaptersAdapter adapter = new WizenozeChaptersAdapter(context, activity, chapters, viewUnits);
            mChapters.setAdapter(adapter);
            mNoData.setVisibility(View.GONE);
            mChapters.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mChapters.setVisibility(View.GONE);
        }
    }
}
