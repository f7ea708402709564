/*
 * Carries a query's id and name through a Parcel. writeToParcel writes the id, then the name, and
 * the Parcel constructor reads them back in that same order. CREATOR calls that constructor when
 * rebuilding single objects and makes arrays of them.
 */
package com.dalbenia.stjohnsemschool.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Wizenoze query. Parcelable, as the queries screen receives the list in its intent.
 */
public class WizenozeQueriesModelClass implements Parcelable {
    private String queriesId;
    private String queriesName;

    /**
     * The reads must mirror the order in writeToParcel; swapping them would put the name into
     * queriesId.
     */
    protected WizenozeQueriesModelClass(Parcel in) {
        queriesId = in.readString();
        queriesName = in.readString();
    }

    public static final Creator<WizenozeQueriesModelClass> CREATOR = new Creator<WizenozeQueriesModelClass>() {
        @Override
        public WizenozeQueriesModelClass createFromParcel(Parcel in) {
            return new WizenozeQueriesModelClass(in);
        }

        @Override
        public WizenozeQueriesModelClass[] newArray(int size) {
            // Makes an array of nulls of the given size for the Parcel to fill.
            return new WizenozeQueriesModelClass[size];
        }
    };

    public String getQueriesId() {
        return queriesId;
    }

    public String getQueriesName() {
        return queriesName;
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queriesId);
        dest.writeString(queriesName);
    }
}
