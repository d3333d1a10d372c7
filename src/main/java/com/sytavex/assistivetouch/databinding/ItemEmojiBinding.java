/*
 * Binds the item_emoji layout to typed widget references: inflate builds the view tree from the
 * layout resource, then bind finds the card and the image by ID and wraps them with the root.
 * Callers use the public fields for the children and getRoot for the top view.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.view.SquareLayout;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CardView cardViewEmoji;

  @NonNull
  public final AppCompatImageView imgEmoji;

  private ItemEmojiBinding(@NonNull SquareLayout rootView, @NonNull CardView cardViewEmoji,
      @NonNull AppCompatImageView imgEmoji) {
    this.rootView = rootView;
    this.cardViewEmoji = cardViewEmoji;
    this.imgEmoji = imgEmoji;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have nothing to resolve against, so the
    // returned view keeps no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root rather than the parent,
    // which bind needs; parent still supplies layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id still naming that
    // view; a tree lacking imgEmoji ends here with id equal to R.id.imgEmoji.
    missingId: {
      id = R.id.cardViewEmoji;
      CardView cardViewEmoji = rootView.findViewById(id);
      if (cardViewEmoji == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      AppCompatImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a SquareLayout, otherwise a
      // ClassCastException replaces the missing-view error.
      return new ItemEmojiBinding((SquareLayout) rootView, cardViewEmoji, imgEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
