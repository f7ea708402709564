/*
 * Binds the base line measurements layout. It holds a LinearLayout row and a text view for each
 * uniform and shoe measurement, in both centimetres and inches, plus the two measurement models
 * the layout reads from. The views are passed in once through the constructor and kept in final
 * fields, so callers reach them directly without findViewById. The model fields change only
 * through the abstract setters, whose bodies live in a concrete subclass, and the getters return
 * whatever those fields hold. Every static inflate and bind call ends at
 * activity_base_line_measurements, either inflating it or wrapping a view already inflated from
 * it.
 */
package com.dalbenia.stjohnsemschool.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentShoeMeasurementsModel;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentUniFormMeasurementsModel;

public abstract class ActivityBaseLineMeasurementsBinding extends ViewDataBinding {
  /**
   * Each measurement has two LinearLayout rows, one for centimetres and one for inches, listed
   * alphabetically from actual bottom size to waist; each row has a matching text view field
   * further down with the same suffix.
   */
  @NonNull
  public final LinearLayout llActualBottomSizeInCm;

  @NonNull
  public final LinearLayout llActualBottomSizeInInches;

  @NonNull
  public final LinearLayout llActualTopSizeInCm;

  @NonNull
  public final LinearLayout llActualTopSizeInInches;

  @NonNull
  public final LinearLayout llBackLengthInCm;

  @NonNull
  public final LinearLayout llBackLengthInInches;

  @NonNull
  public final LinearLayout llChestInCm;

  @NonNull
  public final LinearLayout llChestInInches;

  @NonNull
  public final LinearLayout llFullSleeveInCm;

  @NonNull
  public final LinearLayout llFullSleeveInInches;

  /**
   * Keeps the Cn spelling, which txvHalfSleeveInCn and the constructor parameter share; a rename
   * has to change all three together.
   */
  @NonNull
  public final LinearLayout llHalfSleeveInCn;

  @NonNull
  public final LinearLayout llHalfSleeveInInches;

  @NonNull
  public final LinearLayout llKneeLengthInCm;

  @NonNull
  public final LinearLayout llKneeLengthInInches;

  @NonNull
  public final LinearLayout llKurthiInCm;

  @NonNull
  public final LinearLayout llKurthiInInches;

  /**
   * Muscle and Kurthi rows follow the same centimetre and inch pairing as the rest, keeping the
   * alphabetical order the constructor depends on.
   */
  @NonNull
  public final LinearLayout llMuscleInCm;

  @NonNull
  public final LinearLayout llMuscleInInches;

  @NonNull
  public final LinearLayout llPinaforeLengthInCm;

  @NonNull
  public final LinearLayout llPinaforeLengthInInches;

  /**
   * Shoe size rows sit within the same alphabetical run as the uniform rows, although their values
   * belong with mShoeMeasurements.
   */
  @NonNull
  public final LinearLayout llShoeSizeInCm;

  @NonNull
  public final LinearLayout llShoeSizeInInches;

  @NonNull
  public final LinearLayout llSkirtInCm;

  @NonNull
  public final LinearLayout llSkirtInInches;

  @NonNull
  public final LinearLayout llTotalLengthInSizeInCm;

  @NonNull
  public final LinearLayout llTotalLengthInSizeInInches;

  @NonNull
  public final LinearLayout llTrouserLengthInCm;

  @NonNull
  public final LinearLayout llTrouserLengthInInches;

  @NonNull
  public final LinearLayout llWaistInCm;

  @NonNull
  public final LinearLayout llWaistInInches;

  @NonNull
  public final TextView txvActualBottomSizeInCm;

  @NonNull
  public final TextView txvActualBottomSizeInInches;

  @NonNull
  public final TextView txvActualTopSizeInCm;

  @NonNull
  public final TextView txvActualTopSizeInInches;

  @NonNull
  public final TextView txvBackLengthInCm;

  @NonNull
  public final TextView txvBackLengthInInches;

  @NonNull
  public final TextView txvChestInCm;

  @NonNull
  public final TextView txvChestInInches;

  @NonNull
  public final TextView txvFullSleeveInCm;

  @NonNull
  public final TextView txvFullSleeveInInches;

  @NonNull
  public final TextView txvHalfSleeveInCn;

  @NonNull
  public final TextView txvHalfSleeveInInches;

  @NonNull
  public final TextView txvKneeLengthInCm;

  @NonNull
  public final TextView txvKneeLengthInInches;

  @NonNull
  public final TextView txvKurthiInCm;

  @NonNull
  public final TextView txvKurthiInInches;

  @NonNull
  public final TextView txvMuscleInCm;

  @NonNull
  public final TextView txvMuscleInInches;

  @NonNull
  public final TextView txvPinaforeLengthInCm;

  @NonNull
  public final TextView txvPinaforeLengthInInches;

  @NonNull
  public final TextView txvShoeSizeInCm;

  @NonNull
  public final TextView txvShoeSizeInInches;

  @NonNull
  public final TextView txvSkirtInCm;

  @NonNull
  public final TextView txvSkirtInInches;

  @NonNull
  public final TextView txvTotalLengthInSizeInCm;

  @NonNull
  public final TextView txvTotalLengthInSizeInInches;

  @NonNull
  public final TextView txvTrouserLengthInCm;

  @NonNull
  public final TextView txvTrouserLengthInInches;

  @NonNull
  public final TextView txvWaistInCm;

  @NonNull
  public final TextView txvWaistInInches;

  @Bindable
  protected SchoolStoreStudentUniFormMeasurementsModel mUniformMeasurements;

  /**
   * Shoe model, held the same way as mUniformMeasurements with its own setter and getter.
   */
  @Bindable
  protected SchoolStoreStudentShoeMeasurementsModel mShoeMeasurements;

  /**
   * The sixty view arguments arrive in field order, first thirty rows and then thirty text views,
   * each group alphabetical; swapping two arguments of the same type would still compile but store
   * the wrong view in a field.
   */
  protected ActivityBaseLineMeasurementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llActualBottomSizeInCm,
      LinearLayout llActualBottomSizeInInches, LinearLayout llActualTopSizeInCm,
      LinearLayout llActualTopSizeInInches, LinearLayout llBackLengthInCm,
      LinearLayout llBackLengthInInches, LinearLayout llChestInCm, LinearLayout llChestInInches,
      LinearLayout llFullSleeveInCm, LinearLayout llFullSleeveInInches,
      LinearLayout llHalfSleeveInCn, LinearLayout llHalfSleeveInInches,
      LinearLayout llKneeLengthInCm, LinearLayout llKneeLengthInInches,
      LinearLayout llKurthiInCm, LinearLayout llKurthiInInches, LinearLayout llMuscleInCm,
      LinearLayout llMuscleInInches, LinearLayout llPinaforeLengthInCm,
      LinearLayout llPinaforeLengthInInches, LinearLayout llShoeSizeInCm,
      LinearLayout llShoeSizeInInches, LinearLayout llSkirtInCm, LinearLayout llSkirtInInches,
      LinearLayout llTotalLengthInSizeInCm, LinearLayout llTotalLengthInSizeInInches,
      LinearLayout llTrouserLengthInCm, LinearLayout llTrouserLengthInInches,
      LinearLayout llWaistInCm, LinearLayout llWaistInInches, TextView txvActualBottomSizeInCm,
      TextView txvActualBottomSizeInInches, TextView txvActualTopSizeInCm,
      TextView txvActualTopSizeInInches, TextView txvBackLengthInCm,
      TextView txvBackLengthInInches, TextView txvChestInCm, TextView txvChestInInches,
      TextView txvFullSleeveInCm, TextView txvFullSleeveInInches, TextView txvHalfSleeveInCn,
      TextView txvHalfSleeveInInches, TextView txvKneeLengthInCm, TextView txvKneeLengthInInches,
      TextView txvKurthiInCm, TextView txvKurthiInInches, TextView txvMuscleInCm,
      TextView txvMuscleInInches, TextView txvPinaforeLengthInCm,
      TextView txvPinaforeLengthInInches, TextView txvShoeSizeInCm, TextView txvShoeSizeInInches,
      TextView txvSkirtInCm, TextView txvSkirtInInches, TextView txvTotalLengthInSizeInCm,
      TextView txvTotalLengthInSizeInInches, TextView txvTrouserLengthInCm,
      TextView txvTrouserLengthInInches, TextView txvWaistInCm, TextView txvWaistInInches) {
    // _localFieldCount goes to ViewDataBinding, which uses it for the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llActualBottomSizeInCm = llActualBottomSizeInCm;
    this.llActualBottomSizeInInches = llActualBottomSizeInInches;
    this.llActualTopSizeInCm = llActualTopSizeInCm;
    this.llActualTopSizeInInches = llActualTopSizeInInches;
    this.llBackLengthInCm = llBackLengthInCm;
    this.llBackLengthInInches = llBackLengthInInches;
    this.llChestInCm = llChestInCm;
    this.llChestInInches = llChestInInches;
    this.llFullSleeveInCm = llFullSleeveInCm;
    this.llFullSleeveInInches = llFullSleeveInInches;
    this.llHalfSleeveInCn = llHalfSleeveInCn;
    this.llHalfSleeveInInches = llHalfSleeveInInches;
    this.llKneeLengthInCm = llKneeLengthInCm;
    this.llKneeLengthInInches = llKneeLengthInInches;
    this.llKurthiInCm = llKurthiInCm;
    this.llKurthiInInches = llKurthiInInches;
    this.llMuscleInCm = llMuscleInCm;
    this.llMuscleInInches = llMuscleInInches;
    this.llPinaforeLengthInCm = llPinaforeLengthInCm;
    this.llPinaforeLengthInInches = llPinaforeLengthInInches;
    this.llShoeSizeInCm = llShoeSizeInCm;
    this.llShoeSizeInInches = llShoeSizeInInches;
    this.llSkirtInCm = llSkirtInCm;
    this.llSkirtInInches = llSkirtInInches;
    this.llTotalLengthInSizeInCm = llTotalLengthInSizeInCm;
    this.llTotalLengthInSizeInInches = llTotalLengthInSizeInInches;
    this.llTrouserLengthInCm = llTrouserLengthInCm;
    this.llTrouserLengthInInches = llTrouserLengthInInches;
    this.llWaistInCm = llWaistInCm;
    this.llWaistInInches = llWaistInInches;
    this.txvActualBottomSizeInCm = txvActualBottomSizeInCm;
    this.txvActualBottomSizeInInches = txvActualBottomSizeInInches;
    this.txvActualTopSizeInCm = txvActualTopSizeInCm;
    this.txvActualTopSizeInInches = txvActualTopSizeInInches;
    this.txvBackLengthInCm = txvBackLengthInCm;
    this.txvBackLengthInInches = txvBackLengthInInches;
    this.txvChestInCm = txvChestInCm;
    this.txvChestInInches = txvChestInInches;
    this.txvFullSleeveInCm = txvFullSleeveInCm;
    this.txvFullSleeveInInches = txvFullSleeveInInches;
    this.txvHalfSleeveInCn = txvHalfSleeveInCn;
    this.txvHalfSleeveInInches = txvHalfSleeveInInches;
    this.txvKneeLengthInCm = txvKneeLengthInCm;
    this.txvKneeLengthInInches = txvKneeLengthInInches;
    this.txvKurthiInCm = txvKurthiInCm;
    this.txvKurthiInInches = txvKurthiInInches;
    this.txvMuscleInCm = txvMuscleInCm;
    this.txvMuscleInInches = txvMuscleInInches;
    this.txvPinaforeLengthInCm = txvPinaforeLengthInCm;
    this.txvPinaforeLengthInInches = txvPinaforeLengthInInches;
    this.txvShoeSizeInCm = txvShoeSizeInCm;
    this.txvShoeSizeInInches = txvShoeSizeInInches;
    this.txvSkirtInCm = txvSkirtInCm;
    this.txvSkirtInInches = txvSkirtInInches;
    this.txvTotalLengthInSizeInCm = txvTotalLengthInSizeInCm;
    this.txvTotalLengthInSizeInInches = txvTotalLengthInSizeInInches;
    this.txvTrouserLengthInCm = txvTrouserLengthInCm;
    this.txvTrouserLengthInInches = txvTrouserLengthInInches;
    this.txvWaistInCm = txvWaistInCm;
    this.txvWaistInInches = txvWaistInInches;
  }

  /**
   * Left abstract so the concrete subclass decides how a new uniform model reaches the views; null
   * is accepted.
   */
  public abstract void setUniformMeasurements(
          @Nullable SchoolStoreStudentUniFormMeasurementsModel uniformMeasurements);

  @Nullable
  public SchoolStoreStudentUniFormMeasurementsModel getUniformMeasurements() {
    // Returns what mUniformMeasurements holds, null until it is assigned.
    return mUniformMeasurements;
  }

  /**
   * Same contract as setUniformMeasurements, applied to the shoe model.
   */
  public abstract void setShoeMeasurements(
          @Nullable SchoolStoreStudentShoeMeasurementsModel shoeMeasurements);

  @Nullable
  public SchoolStoreStudentShoeMeasurementsModel getShoeMeasurements() {
    // Returns what mShoeMeasurements holds, null until it is assigned.
    return mShoeMeasurements;
  }

  @NonNull
  public static ActivityBaseLineMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; with attachToRoot
    // true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBaseLineMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_base_line_measurements under the given parent settings and builds this
    // binding for it; component may be null.
    return ViewDataBinding.<ActivityBaseLineMeasurementsBinding>inflateInternal(inflater, R.layout.activity_base_line_measurements, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseLineMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, matching the null and false that the
    // two-argument form passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBaseLineMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBaseLineMeasurementsBinding>inflateInternal(inflater, R.layout.activity_base_line_measurements, null, false, component);
  }

  public static ActivityBaseLineMeasurementsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBaseLineMeasurementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, which is why
    // the result is cast to this type.
    return (ActivityBaseLineMeasurementsBinding)bind(component, view, R.layout.activity_base_line_measurements);
  }
}
