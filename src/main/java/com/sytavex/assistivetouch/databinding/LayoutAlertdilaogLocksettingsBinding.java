/*
 * Holds the views of the layout_alertdilaog_locksettings layout. inflate builds the view tree from
 * that resource and hands its root to bind. bind finds five required children by id and stores
 * them, with the root, in final fields. Callers then read children through the public fields and
 * show getRoot.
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

/**
 * Instances come only from bind, which checks every lookup first, so no field of a constructed
 * instance is null.
 */
public final class LayoutAlertdilaogLocksettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtCancelLock;

  @NonNull
  public final TextView txtOpenLock;

  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  private LayoutAlertdilaogLocksettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView23, @NonNull TextView txtCancelLock, @NonNull TextView txtOpenLock,
      @NonNull View view10, @NonNull View view8) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.txtCancelLock = txtCancelLock;
    this.txtOpenLock = txtOpenLock;
    this.view10 = view10;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutAlertdilaogLocksettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdilaogLocksettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can still derive layout
    // params from it. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_alertdilaog_locksettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdilaogLocksettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so that after a break it still holds the lookup that
    // failed. For example, if txtCancelLock is absent, id holds R.id.txtCancelLock and the message
    // names that resource.
    missingId: {
      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txtCancelLock;
      TextView txtCancelLock = rootView.findViewById(id);
      if (txtCancelLock == null) {
        break missingId;
      }

      id = R.id.txtOpenLock;
      TextView txtOpenLock = rootView.findViewById(id);
      if (txtOpenLock == null) {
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

      // The unchecked cast throws ClassCastException when the root is not a ConstraintLayout,
      // instead of reaching the missing-view path.
      return new LayoutAlertdilaogLocksettingsBinding((ConstraintLayout) rootView, textView23,
          txtCancelLock, txtOpenLock, view10, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
