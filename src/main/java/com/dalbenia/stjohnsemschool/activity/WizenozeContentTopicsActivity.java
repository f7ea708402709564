/*
 * Lists the topics for one query, fetched from the server for the current student. onCreate sets
 * the title from the QueriesName extra and reads the student ids from shared preferences.
 * initializations takes the query id from the intent, and reads the server API from the same
 * preferences that WizenozeChildrenActivity writes to. It then hides both views and calls
 * getContent, which checks the network before getTopics sends the Retrofit call. The callback
 * builds a fresh adapter and shows either the list or the no-data text, and onResume repeats the
 * load each time the screen returns.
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
import com.dalbenia.stjohnsemschool.adapter.WizenozeContentTopicsAdapter;
import com.dalbenia.stjohnsemschool.model.WizenozeContentTopicsModelClass;
import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WizenozeContentTopicsActivity extends AppCompatActivity {

    private static final String TAG = WizenozeContentTopicsActivity.class.getName();

    /**
     * Static so the adapter and alert dialogs get an activity context; it points to the most
     * recently created instance.
     */
    public static Activity activity;
    private Context context;
    private ListView topicslv;
    private TransparentProgressDialog mProgressbar;
    private SharedPreferences mSharedPref;
    private String studentEnrollmentId = "0", academicYearId = "0", branchId = "0";
    private String queryId, serverApi, subjectGUID, subjectName, chapterJson = "";
    private TextView mNoData;

    private ArrayList<WizenozeContentTopicsModelClass> topicList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizenoze_content_topics);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        activity = WizenozeContentTopicsActivity.this;
        context = getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();

        // An empty string is used as the title when the extra is absent.
        String queries = bundle.getString("QueriesName", "");
        getSupportActionBar().setTitle(queries);

        SharedPreferences spref = context.getSharedPreferences("", MODE_PRIVATE);
        studentEnrollmentId = spref.getString("studentEnrollmentIdKey", studentEnrollmentId);
        branchId = spref.getString("BranchIdKey", branchId);
        academicYearId = spref.getString("academicyearIdKey", academicYearId);
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);
        initializations();

    }
    private void initializations() {

        // queryId is still null here, so a missing QueryID extra leaves it null.
        queryId = getIntent().getExtras().getString("QueryID", queryId);
        mSharedPref = getSharedPreferences("", MODE_PRIVATE);
        // ServerApi is read from the key WizenozeChildrenActivity stores; if it was never stored,
        // serverApi stays null.
        serverApi = mSharedPref.getString("ServerApi", serverApi);

        mNoData = findViewById(R.id.txv_no_data);
        topicslv = findViewById(R.id.lst_wizenoze_content_topics);
        topicslv.setDividerHeight(0);

        // Both views stay hidden until a response arrives.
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
     * Without a connection only a toast appears and no request is sent.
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
        // queryId and studentEnrollmentId must be decimal integer strings; parseInt throws
        // NumberFormatException otherwise.
        Call<ArrayList<WizenozeContentTopicsModelClass>> call = apiService.getWizeNozeLibraryTopics(Integer.parseInt(queryId), Integer.parseInt(studentEnrollmentId), serverApi,Utility.getSchoolApiKey(context));
        call.enqueue(new Callback<ArrayList<WizenozeContentTopicsModelClass>>() {
            @Override
            public void onResponse(Call<ArrayList<WizenozeContentTopicsModelClass>> call, Response<ArrayList<WizenozeContentTopicsModelClass>> response) {
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, which leads to the
                // alert.
                if (response != null && response.body() != null) {

                    topicList.clear();
                    // The old list is cleared, then replaced by the response list, which the new
                    // adapter receives.
                    topicList = response.body();
                    WizenozeContentTopicsAdapter mAdapter = new WizenozeContentTopicsAdapter(context, activity, topicList);
                    topicslv.setAdapter(mAdapter);

                    // An empty result shows the no-data text instead of an empty list.
                    if (topicList.size() > 0) {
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
            public void onFailure(Call<ArrayList<WizenozeContentTopicsModelClass>> call, Throwable t) {
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }

                // Network or parsing failures show the same alert as a null body.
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
        // The dialog is dismissed when the screen stops so it does not stay up.
        if (mProgressbar != null && mProgressbar.isShowing()) {
            mProgressbar.dismiss();
        }
        super.onStop();
    }
}
