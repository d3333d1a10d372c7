/*
 * Binds the layout_alertdialog_uninstall_deviceadminper layout: a ConstraintLayout root holding
 * three text views and two plain views. inflate turns the resource into a tree and passes the root
 * to bind, which finds each child by ID in sequence. Binding returns a complete holder or throws
 * at the first absent child, reporting its resource name.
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

public final class LayoutAlertdialogUninstallDeviceadminperBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the inflated root to this type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtCancelUninstall;

  @NonNull
  public final TextView txtOpenUninstall;

  /**
   * Bound as plain View, so the lookup succeeds for any widget class carrying this ID.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  private LayoutAlertdialogUninstallDeviceadminperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView23, @NonNull TextView txtCancelUninstall,
      @NonNull TextView txtOpenUninstall, @NonNull View view10, @NonNull View view8) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.txtCancelUninstall = txtCancelUninstall;
    this.txtOpenUninstall = txtOpenUninstall;
    this.view10 = view10;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdialogUninstallDeviceadminperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes do not become layout params until the
    // view joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdialogUninstallDeviceadminperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping the returned view as the layout root; when
    // attachToParent is true the next step adds it and needs parent non-null.
    View root = inflater.inflate(R.layout.layout_alertdialog_uninstall_deviceadminper, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdialogUninstallDeviceadminperBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written before every search, so breaking out leaves id at the first view not
    // found; if txtCancelUninstall is absent, id equals R.id.txtCancelUninstall.
    missingId: {
      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txtCancelUninstall;
      TextView txtCancelUninstall = rootView.findViewById(id);
      if (txtCancelUninstall == null) {
        break missingId;
      }

      id = R.id.txtOpenUninstall;
      TextView txtOpenUninstall = rootView.findViewById(id);
      if (txtOpenUninstall == null) {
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

      // All five children are non-null at this point, so the holder's NonNull fields hold; a root
      // of another type fails the cast with ClassCastException.
      return new LayoutAlertdialogUninstallDeviceadminperBinding((ConstraintLayout) rootView,
          textView23, txtCancelUninstall, txtOpenUninstall, view10, view8);
    }
    // Turns the int ID into its package:type/entry name for the exception text rather than
    // reporting the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
