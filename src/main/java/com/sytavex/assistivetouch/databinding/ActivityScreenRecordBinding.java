/*
 * Wraps the screen record layout, a ConstraintLayout holding the TextView txtCountTimer, in a
 * binding object. inflate builds the layout and hands its root to bind, which finds that view by
 * id and throws if it is absent.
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

public final class ActivityScreenRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCountTimer;

  private ActivityScreenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCountTimer) {
    this.rootView = rootView;
    this.txtCountTimer = txtCountTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_screen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // With one required view, any failure reports the resource name of txtCountTimer.
    missingId: {
      id = R.id.txtCountTimer;
      TextView txtCountTimer = rootView.findViewById(id);
      if (txtCountTimer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another type throws ClassCastException.
      return new ActivityScreenRecordBinding((ConstraintLayout) rootView, txtCountTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
