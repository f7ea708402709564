/*
 * Declares the school server's HTTP endpoints for Retrofit. Each method only builds a Call, and
 * nothing is sent until the caller enqueues or executes it. Every request carries the school key
 * in the ApiKey header. The GET methods pass the student's and school's ids as query parameters
 * and get back lists of model objects. The one POST sends form fields and returns the raw body.
 */
package com.dalbenia.stjohnsemschool.services;

import com.dalbenia.stjohnsemschool.model.UpcomingModelClass;
import com.dalbenia.stjohnsemschool.model.WizenozeChildrenModelClass;
import com.dalbenia.stjohnsemschool.model.WizenozeSubjectModel;
import com.dalbenia.stjohnsemschool.model.WizenozeChapterModelClass;
import com.dalbenia.stjohnsemschool.model.WizenozeContentTopicsModelClass;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's API.
 */
public interface ApiInterface {

    /**
     * Lists the library subjects for an enrolment within an academic year and organisation.
     */
    @GET("api/WizeNoze/GetLibrarySubjects")
    Call<ArrayList<WizenozeSubjectModel>> getWizeNozeLibrarySubjects(@Query("StudentEnrollmentId") int studentEnrollmentId,
            @Query("AcademicYearId") int academicYearId, @Query("OrganisationId") int organisationId,
            @Header("ApiKey") String apiKey);

    /**
     * Lists the units of one subject; ServerApi is passed through as a query value.
     */
    @GET("api/WizeNoze/GetLibraryUnits")
    Call<ArrayList<WizenozeChapterModelClass>> getWizeNozeLibraryUnits(@Query("SubjectId") int subjectId,
            @Query("StudentEnrollmentId") int studentEnrollmentId, @Query("ServerApi") String serverApi,
            @Header("ApiKey") String apiKey);

    /**
     * Same query as the units call plus UnitId, answered with a different model.
     */
    @GET("api/WizeNoze/GetLibraryUnitsNew")
    Call<ArrayList<WizenozeChildrenModelClass>> getWizeNozeLibraryUnitsNew(@Query("SubjectId") int subjectId,
            @Query("UnitId") int unitId, @Query("StudentEnrollmentId") int studentEnrollmentId,
            @Query("ServerApi") String serverApi, @Header("ApiKey") String apiKey);

    /**
     * Lists the topics selected by QueryId.
     */
    @GET("api/WizeNoze/GetLibraryTopics")
    Call<ArrayList<WizenozeContentTopicsModelClass>> getWizeNozeLibraryTopics(@Query("QueryId") int queryId,
            @Query("StudentEnrollmentId") int studentEnrollmentId, @Query("ServerApi") String serverApi,
            @Header("ApiKey") String apiKey);

    /**
     * Lists the student's upcoming PTM schedule timings for the given organisation and year.
     */
    @GET("api/PTM/GetStudentUpComingPTMScheduleTimings")
    Call<ArrayList<UpcomingModelClass>> getStudentUpComingPTMScheduleTimings(@Query("OrganisationId") int organisationId,
            @Query("AcademicYearId") int academicYearId, @Query("StudentEnrollmentId") int studentEnrollmentId,
            @Header("ApiKey") String apiKey);

    @FormUrlEncoded
    @POST("api/Learning/SaveFileViewLog")
    Call<ResponseBody> saveFileViewLog(@Field("StudentEnrollmentId") String studentEnrollmentId,
            @Field("SubjectGUID") String subjectGUID, @Field("ChapterId") int chapterId,
            @Field("TopicId") int topicId, @Field("ResourceId") int resourceId, @Field("Count") int count,
            @Header("ApiKey") String apiKey);
}
