/*
 * Binds the item_selectionaction_menu layout, whose SquareLayout root holds a card, a guideline,
 * an image and a text view. inflate creates the tree and passes its root to bind, which resolves
 * the four children by ID one after another. Either a fully populated holder comes back or a
 * NullPointerException names the first child that was not found.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.view.SquareLayout;

public final class ItemSelectionactionMenuBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as SquareLayout.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CardView cardViewSelectionItem;

  /**
   * Kept as a field like the other children, so the guideline must exist in the layout even if
   * callers never touch it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSelectionItem;

  @NonNull
  public final TextView textViewSelectionItem;

  private ItemSelectionactionMenuBinding(@NonNull SquareLayout rootView,
      @NonNull CardView cardViewSelectionItem, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSelectionItem, @NonNull TextView textViewSelectionItem) {
    this.rootView = rootView;
    this.cardViewSelectionItem = cardViewSelectionItem;
    this.guideline2 = guideline2;
    this.imageViewSelectionItem = imageViewSelectionItem;
    this.textViewSelectionItem = textViewSelectionItem;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionactionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionactionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; when attachToParent is true
    // the method adds it itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_selectionaction_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionactionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first and then searches, so at the break id always matches the view
    // that came back null, e.g. R.id.guideline2 when only the guideline is absent.
    missingId: {
      id = R.id.cardViewSelectionItem;
      CardView cardViewSelectionItem = rootView.findViewById(id);
      if (cardViewSelectionItem == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageViewSelectionItem;
      ImageView imageViewSelectionItem = rootView.findViewById(id);
      if (imageViewSelectionItem == null) {
        break missingId;
      }

      id = R.id.textViewSelectionItem;
      TextView textViewSelectionItem = rootView.findViewById(id);
      if (textViewSelectionItem == null) {
        break missingId;
      }

      // The root cast assumes the top element is a SquareLayout; another root type fails here with
      // ClassCastException.
      return new ItemSelectionactionMenuBinding((SquareLayout) rootView, cardViewSelectionItem,
          guideline2, imageViewSelectionItem, textViewSelectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, giving one message per missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
