/*
 * Wraps the display-over pop-up layout, a ConstraintLayout with an ImageView, two TextViews and a
 * plain View, in a binding object exposing each child as a field. inflate builds the layout and
 * passes its root to bind. bind looks the four children up in a fixed order and throws on the
 * first one absent.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ActivityDisplayOverShowPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView txtOkDisplayOver;

  @NonNull
  public final View view9;

  private ActivityDisplayOverShowPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView21,
      @NonNull TextView txtOkDisplayOver, @NonNull View view9) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView21 = textView21;
    this.txtOkDisplayOver = txtOkDisplayOver;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayOverShowPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayOverShowPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root. When attachToParent is true,
    // the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_display_over_show_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayOverShowPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Lookups run imageView, textView21, txtOkDisplayOver, then view9, and a break leaves id on
    // the failing one. For example, if only view9 is missing, the three earlier lookups succeed
    // and the error names view9.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.txtOkDisplayOver;
      TextView txtOkDisplayOver = rootView.findViewById(id);
      if (txtOkDisplayOver == null) {
        break missingId;
      }

      // view9 is typed as a plain View, so a widget of any type with that id passes the check.
      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDisplayOverShowPopUpBinding((ConstraintLayout) rootView, imageView,
          textView21, txtOkDisplayOver, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
