/*
 * Binds the layout_alertdialog_accessibilitysettings layout, a ConstraintLayout root with three
 * text views and two plain views. inflate builds the tree and bind finds each child by ID in a
 * fixed order, returning a holder only when all five exist. A missing child ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class LayoutAlertdialogAccessibilitysettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOpen;

  /**
   * view10 and view8 are bound as plain View, so any widget type at those IDs passes the lookup.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  private LayoutAlertdialogAccessibilitysettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView23, @NonNull TextView txtCancel, @NonNull TextView txtOpen,
      @NonNull View view10, @NonNull View view8) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.txtCancel = txtCancel;
    this.txtOpen = txtOpen;
    this.view10 = view10;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdialogAccessibilitysettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and its layout_* attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdialogAccessibilitysettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects;
    // attachment, if asked for, happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.layout_alertdialog_accessibilitysettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdialogAccessibilitysettingsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup failing at any step jumps out with id left at that step's ID; if txtOpen is the
    // first absent view, id stays R.id.txtOpen.
    missingId: {
      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = rootView.findViewById(id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      return new LayoutAlertdialogAccessibilitysettingsBinding((ConstraintLayout) rootView,
          textView23, txtCancel, txtOpen, view10, view8);
    }
    // getResourceName converts the int ID into a readable name, so the exception names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
