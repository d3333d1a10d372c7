/*
 * Wraps the activity_screenshot layout, whose root is itself a ConstraintLayout, and exposes that
 * root both through getRoot and as constMain. The inflate overloads build the view tree and pass
 * it to bind, which only checks for null and casts.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ActivityScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root view itself for this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout constMain;

  private ActivityScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constMain) {
    this.rootView = rootView;
    this.constMain = constMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenshotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    ConstraintLayout constMain = (ConstraintLayout) rootView;

    return new ActivityScreenshotBinding((ConstraintLayout) rootView, constMain);
  }
}
