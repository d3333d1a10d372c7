/*
 * Wraps the overlay native banner layout, whose root is a FrameLayout with no child views bound by
 * id. inflate creates it and bind only wraps the root, so there are no child lookups to fail.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ActivityOverlayNativeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOverlayNativeBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_overlay_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayNativeBannerBinding bind(@NonNull View rootView) {
    // The only check is this explicit null test on rootView, since there are no child ids to look
    // up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ActivityOverlayNativeBannerBinding((FrameLayout) rootView);
  }
}
