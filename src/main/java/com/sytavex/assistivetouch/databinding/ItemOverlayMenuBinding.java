/*
 * Binds the item_overlay_menu layout: inflate builds the tree, and bind looks up a card, a
 * guideline, an icon and a text view by ID before wrapping them with the SquareLayout root. The
 * returned object gives typed access to those children without further findViewById calls, and
 * each child reference must be present or bind throws.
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

public final class ItemOverlayMenuBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed from View to
   * SquareLayout.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private ItemOverlayMenuBinding(@NonNull SquareLayout rootView, @NonNull CardView cardView,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverlayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attachment, so the caller adds the root
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverlayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because an attaching inflate returns the parent, not the item
    // root; addView below performs the attachment instead when requested.
    View root = inflater.inflate(R.layout.item_overlay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverlayMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absence, so only one missing ID is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemOverlayMenuBinding((SquareLayout) rootView, cardView, guideline, icon,
          textView);
    }
    // getResourceName gives the package:type/entry form of the failing ID, which makes the
    // exception text name the view, for example its id/guideline entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
