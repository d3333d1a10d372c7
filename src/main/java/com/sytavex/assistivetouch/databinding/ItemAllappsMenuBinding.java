/*
 * Binds the item_allapps_menu layout, whose root is the app's SquareLayout, and exposes its card,
 * guideline, icon and name views as final fields. Inflation goes through bind, which checks all
 * four children by id before calling the private constructor.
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

public final class ItemAllappsMenuBinding implements ViewBinding {
  /**
   * Typed as SquareLayout, so getRoot returns that class without a cast at call sites.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CardView cardViewAllApp;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView txtAppName;

  private ItemAllappsMenuBinding(@NonNull SquareLayout rootView, @NonNull CardView cardViewAllApp,
      @NonNull Guideline guideline4, @NonNull ImageView imgAppIcon, @NonNull TextView txtAppName) {
    this.rootView = rootView;
    this.cardViewAllApp = cardViewAllApp;
    this.guideline4 = guideline4;
    this.imgAppIcon = imgAppIcon;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllappsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllappsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_allapps_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllappsMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardViewAllApp;
      CardView cardViewAllApp = rootView.findViewById(id);
      if (cardViewAllApp == null) {
        break missingId;
      }

      // A Guideline is a View with an id, so it is found and null-checked like the visible
      // children.
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = rootView.findViewById(id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      // rootView must be a SquareLayout; any other root class throws ClassCastException here after
      // all lookups pass.
      return new ItemAllappsMenuBinding((SquareLayout) rootView, cardViewAllApp, guideline4,
          imgAppIcon, txtAppName);
    }
    // id holds the first missing child; with imgAppIcon absent, the card and guideline lookups
    // pass and the message names imgAppIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
