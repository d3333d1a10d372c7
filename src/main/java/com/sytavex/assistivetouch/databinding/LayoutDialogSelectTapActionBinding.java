/*
 * Binds the layout_dialog_select_tap_action layout. inflate builds the view tree from the
 * resource, and bind locates a RecyclerView and a TextView. The instance exposes both together
 * with the root. Binding either yields a complete instance or throws, naming the first absent
 * child.
 */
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

public final class LayoutDialogSelectTapActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recylerViewSelectTapAction;

  @NonNull
  public final TextView txtSelectTapTitle;

  private LayoutDialogSelectTapActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recylerViewSelectTapAction, @NonNull TextView txtSelectTapTitle) {
    this.rootView = rootView;
    this.recylerViewSelectTapAction = recylerViewSelectTapAction;
    this.txtSelectTapTitle = txtSelectTapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  @NonNull
  public static LayoutDialogSelectTapActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectTapActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, while attaching is left to the check
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_select_tap_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectTapActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null from either lookup breaks out here. For example, a missing txtSelectTapTitle leaves
    // id at R.id.txtSelectTapTitle.
    missingId: {
      id = R.id.recylerViewSelectTapAction;
      RecyclerView recylerViewSelectTapAction = rootView.findViewById(id);
      if (recylerViewSelectTapAction == null) {
        break missingId;
      }

      id = R.id.txtSelectTapTitle;
      TextView txtSelectTapTitle = rootView.findViewById(id);
      if (txtSelectTapTitle == null) {
        break missingId;
      }

      return new LayoutDialogSelectTapActionBinding((ConstraintLayout) rootView,
          recylerViewSelectTapAction, txtSelectTapTitle);
    }
    // getResourceName resolves the id through the root's Resources. The message therefore shows
    // the package:type/entry name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
