/*
 * Wraps the all-apps layout, a ConstraintLayout with one RecyclerView, in a binding object.
 * inflate creates the layout and passes its root to bind, which finds the RecyclerView by id and
 * throws if it is absent.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ActivityAllAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recylerViewAllApp;

  private ActivityAllAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recylerViewAllApp) {
    this.rootView = rootView;
    this.recylerViewAllApp = recylerViewAllApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout root itself. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_all_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAppBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Only one view is required, so a failed lookup always reports the resource name of
    // recylerViewAllApp.
    missingId: {
      id = R.id.recylerViewAllApp;
      RecyclerView recylerViewAllApp = rootView.findViewById(id);
      if (recylerViewAllApp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityAllAppBinding((ConstraintLayout) rootView, recylerViewAllApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
