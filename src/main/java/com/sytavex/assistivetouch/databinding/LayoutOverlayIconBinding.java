package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_overlay_icon}
 * layout file that uses View Binding.
 */
public final class LayoutOverlayIconBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference with {@code id="imgAssistive"}.
   */
  @NonNull
  public final ImageView imgAssistive;

  private LayoutOverlayIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAssistive) {
    this.rootView = rootView;
    this.imgAssistive = imgAssistive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutOverlayIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutOverlayIconBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is never attached during inflation, so bind always gets the layout root. An
    // attachToRoot of true with a null root throws at addView.
    View view = layoutInflater.inflate(R.layout.layout_overlay_icon, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutOverlayIconBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // imgAssistive is the single required view. If it is absent, id still holds its ID for the
    // message below.
    missingId: {
      id = R.id.imgAssistive;
      ImageView imgAssistive = view.findViewById(id);
      if (imgAssistive == null) {
        break missingId;
      }

      // view must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOverlayIconBinding((LinearLayout) view, imgAssistive);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
