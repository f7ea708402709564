/*
 * Binds the school store notifications layout, exposing its notification list and its no-data text
 * view as final fields, so callers can fill the list or show the empty message directly. Every
 * static inflate and bind overload ends at activity_school_store_notifications, and the shorter
 * forms pass DataBindingUtil's default component.
 */
package com.dalbenia.stjohnsemschool.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.stjohnsemschool.activity.R;

public abstract class ActivitySchoolStoreNotificationsBinding extends ViewDataBinding {
  /**
   * The list and the text view are both set once by the constructor and never reassigned.
   */
  @NonNull
  public final ListView lstNotifications;

  @NonNull
  public final TextView txvNoData;

  protected ActivitySchoolStoreNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lstNotifications, TextView txvNoData) {
    // _localFieldCount goes straight to ViewDataBinding along with the component and root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.lstNotifications = lstNotifications;
    this.txvNoData = txvNoData;
  }

  @NonNull
  public static ActivitySchoolStoreNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, as every overload without a component argument does
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolStoreNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolStoreNotificationsBinding>inflateInternal(inflater, R.layout.activity_school_store_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolStoreNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolStoreNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolStoreNotificationsBinding>inflateInternal(inflater, R.layout.activity_school_store_notifications, null, false, component);
  }

  /**
   * Reuses a view already inflated from the notifications layout and creates no new views.
   */
  public static ActivitySchoolStoreNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySchoolStoreNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id makes the data binding library build this binding type, so the cast
    // holds.
    return (ActivitySchoolStoreNotificationsBinding)bind(component, view, R.layout.activity_school_store_notifications);
  }
}
