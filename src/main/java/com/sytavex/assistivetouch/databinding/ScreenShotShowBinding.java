package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#screen_shot_show}
 * layout file that uses View Binding.
 */
public final class ScreenShotShowBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout and is exposed through getRoot with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view reference with {@code id="screenshot"}.
   */
  @NonNull
  public final ImageView screenshot;

  private ScreenShotShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView screenshot) {
    this.rootView = rootView;
    this.screenshot = screenshot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static ScreenShotShowBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static ScreenShotShowBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is always false here, so the inflated root is what reaches bind. A true flag
    // with a null root throws at addView.
    View view = layoutInflater.inflate(R.layout.screen_shot_show, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static ScreenShotShowBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // screenshot is the only required view. When it is absent, id keeps its ID so the message can
    // name it.
    missingId: {
      id = R.id.screenshot;
      ImageView screenshot = view.findViewById(id);
      if (screenshot == null) {
        break missingId;
      }

      // view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScreenShotShowBinding((RelativeLayout) view, screenshot);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
