package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_overlay_menu}
 * layout file that uses View Binding.
 */
public final class LayoutOverlayMenuBinding implements ViewBinding {
  /**
   * rootView and mainOverlayConstraint always refer to the same object; both are taken from the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference with {@code id="bannerViewOverlay"}.
   */
  @NonNull
  public final ConstraintLayout bannerViewOverlay;

  /**
   * A view reference with {@code id="custom_overlaymain_view"}.
   */
  @NonNull
  public final LayoutOverlaymenuViewBinding customOverlaymainView;

  /**
   * A view reference with {@code id="custom_view_brightness"}.
   */
  @NonNull
  public final LayoutBrightnessOverlayviewBinding customViewBrightness;

  /**
   * The root layout of this binding.
   */
  @NonNull
  public final ConstraintLayout mainOverlayConstraint;

  private LayoutOverlayMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerViewOverlay,
      @NonNull LayoutOverlaymenuViewBinding customOverlaymainView,
      @NonNull LayoutBrightnessOverlayviewBinding customViewBrightness,
      @NonNull ConstraintLayout mainOverlayConstraint) {
    this.rootView = rootView;
    this.bannerViewOverlay = bannerViewOverlay;
    this.customOverlaymainView = customOverlaymainView;
    this.customViewBrightness = customViewBrightness;
    this.mainOverlayConstraint = mainOverlayConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutOverlayMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutOverlayMenuBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root is returned unattached so bind receives the layout root. Attaching
    // afterwards needs a non-null root.
    View view = layoutInflater.inflate(R.layout.layout_overlay_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutOverlayMenuBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in order: bannerViewOverlay, then the two included views. A missing one breaks
    // out with id naming it.
    missingId: {
      id = R.id.bannerViewOverlay;
      ConstraintLayout bannerViewOverlay = view.findViewById(id);
      if (bannerViewOverlay == null) {
        break missingId;
      }

      id = R.id.custom_overlaymain_view;
      View customOverlaymainView = view.findViewById(id);
      if (customOverlaymainView == null) {
        break missingId;
      }
      // The included view is bound by its own binding class. That bind throws with its own missing
      // ID before custom_view_brightness is even looked up.
      LayoutOverlaymenuViewBinding binding_customOverlaymainView = LayoutOverlaymenuViewBinding.bind(customOverlaymainView);

      id = R.id.custom_view_brightness;
      View customViewBrightness = view.findViewById(id);
      if (customViewBrightness == null) {
        break missingId;
      }
      // Failures inside this nested bind are reported by LayoutBrightnessOverlayviewBinding, not
      // by this method.
      LayoutBrightnessOverlayviewBinding binding_customViewBrightness = LayoutBrightnessOverlayviewBinding.bind(customViewBrightness);

      // This field is not found by ID; it is the root view itself, so it never triggers the
      // missing-view path.
      ConstraintLayout mainOverlayConstraint = (ConstraintLayout) view;

      return new LayoutOverlayMenuBinding((ConstraintLayout) view, bannerViewOverlay,
          binding_customOverlaymainView, binding_customViewBrightness, mainOverlayConstraint);
    }
    // Only IDs looked up in this method reach here. Missing views inside the included layouts
    // throw from their own bind.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
