/*
 * Binds the layout_dialog_emoji_select layout. inflate builds the view tree, and bind finds a
 * RecyclerView and a TextView under the root. The instance keeps both with the root. Nothing here
 * sets an adapter or a layout manager on the RecyclerView, so the caller has to supply them.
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

public final class LayoutDialogEmojiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSelectIcon;

  @NonNull
  public final TextView textViewTitle;

  private LayoutDialogEmojiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSelectIcon, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewSelectIcon = recyclerViewSelectIcon;
    this.textViewTitle = textViewTitle;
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
  public static LayoutDialogEmojiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEmojiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params unless attachToParent is true. In that case it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_dialog_emoji_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEmojiSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The RecyclerView is checked before the TextView, so if both are absent the error names
    // recyclerViewSelectIcon.
    missingId: {
      id = R.id.recyclerViewSelectIcon;
      RecyclerView recyclerViewSelectIcon = rootView.findViewById(id);
      if (recyclerViewSelectIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new LayoutDialogEmojiSelectBinding((ConstraintLayout) rootView,
          recyclerViewSelectIcon, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
