/*
 * Binds the accessibility pop-up layout, a ConstraintLayout holding one GifImageView and two
 * TextViews, into one object with a field per child. Both inflate overloads build the layout and
 * hand its root to bind. bind finds each child by id and builds the object only if all three are
 * present.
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAccessibilityServiceShowPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView txtOkAccessibility;

  private ActivityAccessibilityServiceShowPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull TextView textView22,
      @NonNull TextView txtOkAccessibility) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.textView22 = textView22;
    this.txtOkAccessibility = txtOkAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessibilityServiceShowPopUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilityServiceShowPopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, and it is added by hand only when asked. parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_accessibility_service_show_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilityServiceShowPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor, while id still
    // holds the id just tried, so lookup order decides what is reported. For example, with
    // textView22 and txtOkAccessibility both absent, the error names textView22.
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.txtOkAccessibility;
      TextView txtOkAccessibility = rootView.findViewById(id);
      if (txtOkAccessibility == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccessibilityServiceShowPopUpBinding((ConstraintLayout) rootView,
          gifImageView, textView22, txtOkAccessibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
