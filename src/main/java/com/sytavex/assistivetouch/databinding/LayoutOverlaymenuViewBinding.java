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

/**
 * A view binding class for the {@link R.layout#layout_overlaymenu_view}
 * layout file that uses View Binding.
 */
public final class LayoutOverlaymenuViewBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference with {@code id="recylerviewOverlay"}.
   */
  @NonNull
  public final RecyclerView recylerviewOverlay;

  private LayoutOverlaymenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recylerviewOverlay) {
    this.rootView = rootView;
    this.recylerviewOverlay = recylerviewOverlay;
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
  public static LayoutOverlaymenuViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutOverlaymenuViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching always returns the layout root for bind. Attaching by hand then
    // needs a non-null root.
    View view = layoutInflater.inflate(R.layout.layout_overlaymenu_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutOverlaymenuViewBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // recylerviewOverlay is the only required view. If it is missing, id keeps its ID for the
    // message.
    missingId: {
      id = R.id.recylerviewOverlay;
      RecyclerView recylerviewOverlay = view.findViewById(id);
      if (recylerviewOverlay == null) {
        break missingId;
      }

      // LayoutOverlayMenuBinding also calls bind on its included custom_overlaymain_view. That
      // view must be a ConstraintLayout holding recylerviewOverlay, or this cast throws.
      return new LayoutOverlaymenuViewBinding((ConstraintLayout) view, recylerviewOverlay);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
