/*
 * Maps the layout_custom_ratingbar_overlayview layout onto typed fields. inflate builds the view
 * tree from the resource, and bind looks up seven required children, including an
 * AppCompatRatingBar. The instance holds them with the ConstraintLayout root. A lookup that finds
 * nothing stops binding and throws with that child's resource name, so a half-filled instance
 * never exists.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class LayoutCustomRatingbarOverlayviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private LayoutCustomRatingbarOverlayviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView imageView2,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView2 = imageView2;
    this.ratingBar = ratingBar;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRatingbarOverlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. With false, the parent, if any, only
   * shapes the root's layout params.
   */
  @NonNull
  public static LayoutCustomRatingbarOverlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_ratingbar_overlayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRatingbarOverlayviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of the lookups decides which child is reported. cancelButton is checked first and
    // view2 last, so when two children are absent the earlier one is named.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // If ratingBar's id sits on a view that is not an AppCompatRatingBar, the implicit cast
      // throws ClassCastException instead of the missing-view exception.
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root itself is never looked up. The cast assumes the layout's top view is a
      // ConstraintLayout.
      return new LayoutCustomRatingbarOverlayviewBinding((ConstraintLayout) rootView, cancelButton,
          imageView2, ratingBar, textView5, textView6, view1, view2);
    }
    // The message is "Missing required view with ID: " followed by the package:type/entry name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
