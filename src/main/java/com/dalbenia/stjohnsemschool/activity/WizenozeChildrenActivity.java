/*
 * Lists the child entries of a unit, fetched from the server for the current student. onCreate
 * reads the unit, subject, server API and title from the intent, and the enrollment, branch and
 * year ids from shared preferences. initializations stores the server API in those preferences,
 * where WizenozeContentTopicsActivity reads it back, then hides the list and the no-data text and
 * starts a load. getContent checks the network before getTopics sends the Retrofit call, whose
 * callback fills the adapter and picks which view to show. onResume runs getContent again, so the
 * list reloads each time the screen comes back to the front.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalbenia.stjohnsemschool.R;
import com.dalbenia.stjohnsemschool.adapter.WizenozeChildrensAdapter;
import com.dalbenia.stjohnsemschool.model.WizenozeChildrenModelClass;
import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WizenozeChildrenActivity extends AppCompatActivity {

    private static final String TAG = WizenozeChildrenActivity.class.getName();

    /**
     * Static so the adapter and alert dialogs get an activity context; it points to the most
     * recently created instance.
     */
    public static Activity activity;
    private Context context;
    private ListView topicslv;
    private TransparentProgressDialog mProgressbar;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Each default of "0" is kept when its preference key is missing.
     */
    private String studentEnrollmentId = "0", academicYearId = "0", branchId = "0";
    private String unitID, serverApi, subjectGUID, subjectId, unitName, subjectName, chapterJson = "";
    private TextView mNoData;

    private ArrayList<WizenozeChildrenModelClass> childrenList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizenoze_clidrens);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        activity = WizenozeChildrenActivity.this;
        context = getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();

        // Each field is still null here, so a missing extra leaves it null.
        unitID = bundle.getString("UnitID", unitID);
        serverApi = bundle.getString("ServerApi", serverApi);
        subjectId = bundle.getString("SubjectId", subjectId);
        unitName = bundle.getString("UnitName", unitName);
        getSupportActionBar().setTitle(unitName);

        // The enrollment id read here is sent with every request in getTopics.
        SharedPreferences spref = context.getSharedPreferences("", MODE_PRIVATE);
        studentEnrollmentId = spref.getString("studentEnrollmentIdKey", studentEnrollmentId);
        branchId = spref.getString("BranchIdKey", branchId);
        academicYearId = spref.getString("academicyearIdKey", academicYearId);
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);

        initializations();

    }

    private void initializations() {

        sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
        mEditor.putString("ServerApi", serverApi);
        // commit writes synchronously, so ServerApi is stored before a later screen reads it from
        // the same preferences.
        mEditor.commit();

        mNoData = findViewById(R.id.txv_no_data);
        topicslv = findViewById(R.id.lst_wizenoze_children);
        topicslv.setDividerHeight(0);

        // Both views stay hidden until the response decides which one to show.
        mNoData.setVisibility(View.GONE);
        topicslv.setVisibility(View.GONE);

        getContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                return true;


            default:

                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * A missing connection shows a toast and sends no request, so the views stay hidden.
     */
    private void getContent() {
        if (Utility.hasNetworkConnection(context)) {
            getTopics();
        } else {
            Toast.makeText(context, "Check your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
    private void getTopics() {

        if (mProgressbar != null && !mProgressbar.isShowing()) {
            mProgressbar.show();
        }

        ApiInterface apiService = ApiClient.getClient1(context).create(ApiInterface.class);
        // subjectId, unitID and studentEnrollmentId must be decimal integer strings; parseInt
        // throws NumberFormatException for null or other text.
        Call<ArrayList<WizenozeChildrenModelClass>> call = apiService.getWizeNozeLibraryUnitsNew(Integer.parseInt(subjectId),Integer.parseInt(unitID), Integer.parseInt(studentEnrollmentId),serverApi,Utility.getSchoolApiKey(context));
        call.enqueue(new Callback<ArrayList<WizenozeChildrenModelClass>>() {
            @Override
            public void onResponse(Call<ArrayList<WizenozeChildrenModelClass>> call, Response<ArrayList<WizenozeChildrenModelClass>> response) {

                // The spinner is dismissed before the result is checked, so it closes on every
                // response.
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                // Retrofit returns a null body for an unsuccessful HTTP status, which takes the
                // alert branch.
                if (response != null && response.body() != null) {

                    childrenList.clear();
                    // clear() empties the previous list; the field then points to the new response
                    // list, which is what the new adapter receives.
                    childrenList = response.body();
                    WizenozeChildrensAdapter mAdapter = new WizenozeChildrensAdapter(context, activity, childrenList);
                    topicslv.setAdapter(mAdapter);

                    // An empty response shows the no-data text instead of an empty list.
                    if (childrenList.size() > 0) {
                        mNoData.setVisibility(View.GONE);
                        topicslv.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                        topicslv.setVisibility(View.GONE);
                    }

                } else {
                    Utility.showAlertDialog(activity);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WizenozeChildrenModelClass>> call, Throwable t) {
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }

                // Network or parsing failures end here with the same alert as a null body.
                Utility.showAlertDialog(activity);
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        getContent();
    }
    @Override
    protected void onStop() {
        // Dismissing in onStop keeps the dialog from staying up after the screen is left.
        if (mProgressbar != null && mProgressbar.isShowing()) {
            mProgressbar.dismiss();
        }
        super.onStop();
    }
}
