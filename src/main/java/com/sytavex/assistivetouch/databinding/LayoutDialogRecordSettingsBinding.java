/*
 * Binds the layout_dialog_record_settings layout. inflate creates the view tree, and bind finds a
 * RecyclerView and a TextView by id and stores them with the root. constraintRecordDialogFrag is
 * not looked up; it is the root itself. So this field and getRoot return the same object.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class LayoutDialogRecordSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same ConstraintLayout as rootView, so a change made through either
   * one affects a single view.
   */
  @NonNull
  public final ConstraintLayout constraintRecordDialogFrag;

  @NonNull
  public final RecyclerView recylerViewRecordItem;

  @NonNull
  public final TextView txtRecordItemName;

  private LayoutDialogRecordSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRecordDialogFrag,
      @NonNull RecyclerView recylerViewRecordItem, @NonNull TextView txtRecordItemName) {
    this.rootView = rootView;
    this.constraintRecordDialogFrag = constraintRecordDialogFrag;
    this.recylerViewRecordItem = recylerViewRecordItem;
    this.txtRecordItemName = txtRecordItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRecordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRecordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent, so the parent must not be null in that
    // case. Otherwise the parent only shapes layout params.
    View root = inflater.inflate(R.layout.layout_dialog_record_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRecordSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException at once, and this child can never be the one reported missing.
      ConstraintLayout constraintRecordDialogFrag = (ConstraintLayout) rootView;

      id = R.id.recylerViewRecordItem;
      RecyclerView recylerViewRecordItem = rootView.findViewById(id);
      if (recylerViewRecordItem == null) {
        break missingId;
      }

      id = R.id.txtRecordItemName;
      TextView txtRecordItemName = rootView.findViewById(id);
      if (txtRecordItemName == null) {
        break missingId;
      }

      return new LayoutDialogRecordSettingsBinding((ConstraintLayout) rootView,
          constraintRecordDialogFrag, recylerViewRecordItem, txtRecordItemName);
    }
    // id holds the last id attempted, either R.id.recylerViewRecordItem or R.id.txtRecordItemName,
    // depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
