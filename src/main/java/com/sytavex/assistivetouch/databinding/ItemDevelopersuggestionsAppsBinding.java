/*
 * Binds the item_developersuggestions_apps layout and exposes its download button, app image, two
 * text views and view4 as final fields. Both inflate paths end in bind, which looks up the five
 * children by id, stops at the first missing one, and otherwise builds the instance.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ItemDevelopersuggestionsAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imageViewAppDev;

  @NonNull
  public final TextView txtAppCategory;

  @NonNull
  public final TextView txtAppNameDev;

  @NonNull
  public final View view4;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ItemDevelopersuggestionsAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView imageViewAppDev,
      @NonNull TextView txtAppCategory, @NonNull TextView txtAppNameDev, @NonNull View view4) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imageViewAppDev = imageViewAppDev;
    this.txtAppCategory = txtAppCategory;
    this.txtAppNameDev = txtAppNameDev;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevelopersuggestionsAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevelopersuggestionsAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; attaching
    // happens below only if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_developersuggestions_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevelopersuggestionsAppsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imageViewAppDev;
      ImageView imageViewAppDev = rootView.findViewById(id);
      if (imageViewAppDev == null) {
        break missingId;
      }

      id = R.id.txtAppCategory;
      TextView txtAppCategory = rootView.findViewById(id);
      if (txtAppCategory == null) {
        break missingId;
      }

      id = R.id.txtAppNameDev;
      TextView txtAppNameDev = rootView.findViewById(id);
      if (txtAppNameDev == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDevelopersuggestionsAppsBinding((ConstraintLayout) rootView, btnDownload,
          imageViewAppDev, txtAppCategory, txtAppNameDev, view4);
    }
    // With txtAppCategory absent, btnDownload and imageViewAppDev pass and id is
    // R.id.txtAppCategory at the break, so the exception message is the fixed prefix followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
