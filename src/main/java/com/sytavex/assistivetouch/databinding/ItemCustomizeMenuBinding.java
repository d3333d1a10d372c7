/*
 * Binds the item_customize_menu layout and exposes a card, a guideline, an icon, a text view and
 * the root SquareLayout as final fields. bind checks each child id for null, takes the root
 * directly, and passes all of them to the private constructor.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.view.SquareLayout;

public final class ItemCustomizeMenuBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the one getRoot returns, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final SquareLayout squareLayout;

  @NonNull
  public final TextView textView;

  private ItemCustomizeMenuBinding(@NonNull SquareLayout rootView, @NonNull CardView cardView,
      @NonNull Guideline guideline3, @NonNull AppCompatImageView icon,
      @NonNull SquareLayout squareLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline3 = guideline3;
    this.icon = icon;
    this.squareLayout = squareLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customize_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it has no null check; this cast runs
      // before the textView lookup, so a root that is not a SquareLayout fails with
      // ClassCastException even when textView is also missing.
      SquareLayout squareLayout = (SquareLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemCustomizeMenuBinding((SquareLayout) rootView, cardView, guideline3, icon,
          squareLayout, textView);
    }
    // Only the four id lookups can reach here; id names whichever of them first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
