package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_dialog_selection_action}
 * layout file that uses View Binding.
 */
public final class LayoutDialogSelectionActionBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which narrows its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference with {@code id="recyclerViewSelectionAction"}.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectionAction;

  /**
   * A view reference with {@code id="textViewTitle"}.
   */
  @NonNull
  public final TextView textViewTitle;

  private LayoutDialogSelectionActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSelectionAction, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewSelectionAction = recyclerViewSelectionAction;
    this.textViewTitle = textViewTitle;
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
  public static LayoutDialogSelectionActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent, the inflated root gets no layout params from any parent.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutDialogSelectionActionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind expects.
    // Attaching is then done by hand. When attachToRoot is true, root must be non-null or addView
    // throws.
    View view = layoutInflater.inflate(R.layout.layout_dialog_selection_action, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutDialogSelectionActionBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are looked up in order, and the first missing one ends the block. id still names that
    // view for the exception message.
    missingId: {
      id = R.id.recyclerViewSelectionAction;
      RecyclerView recyclerViewSelectionAction = view.findViewById(id);
      if (recyclerViewSelectionAction == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = view.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if view is not this layout's ConstraintLayout root.
      return new LayoutDialogSelectionActionBinding((ConstraintLayout) view,
          recyclerViewSelectionAction, textViewTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
