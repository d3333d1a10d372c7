package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_item_screen_record_settings}
 * layout file that uses View Binding.
 */
public final class LayoutItemScreenRecordSettingsBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference with {@code id="cardViewSingleTap"}.
   */
  @NonNull
  public final CardView cardViewSingleTap;

  /**
   * A view reference with {@code id="imageView11"}.
   */
  @NonNull
  public final ImageView imageView11;

  /**
   * A view reference with {@code id="txtSettingsDes"}.
   */
  @NonNull
  public final TextView txtSettingsDes;

  /**
   * A view reference with {@code id="txtSettingsNameRecord"}.
   */
  @NonNull
  public final TextView txtSettingsNameRecord;

  /**
   * A view reference with {@code id="view5"}.
   */
  @NonNull
  public final View view5;

  private LayoutItemScreenRecordSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSingleTap, @NonNull ImageView imageView11,
      @NonNull TextView txtSettingsDes, @NonNull TextView txtSettingsNameRecord,
      @NonNull View view5) {
    this.rootView = rootView;
    this.cardViewSingleTap = cardViewSingleTap;
    this.imageView11 = imageView11;
    this.txtSettingsDes = txtSettingsDes;
    this.txtSettingsNameRecord = txtSettingsNameRecord;
    this.view5 = view5;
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
  public static LayoutItemScreenRecordSettingsBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutItemScreenRecordSettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is never attached during inflation, so it is always returned as the layout root for
    // bind. A non-null root still sets its layout params. attachToRoot true with a null root
    // throws at addView.
    View view = layoutInflater.inflate(R.layout.layout_item_screen_record_settings, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutItemScreenRecordSettingsBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching. If that view is missing, the break leaves id naming
    // it, and the views after it are never checked.
    missingId: {
      id = R.id.cardViewSingleTap;
      CardView cardViewSingleTap = view.findViewById(id);
      if (cardViewSingleTap == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = view.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.txtSettingsDes;
      TextView txtSettingsDes = view.findViewById(id);
      if (txtSettingsDes == null) {
        break missingId;
      }

      id = R.id.txtSettingsNameRecord;
      // Both text views are cast to TextView. Swapping their IDs in the layout would still bind
      // without an error.
      TextView txtSettingsNameRecord = view.findViewById(id);
      if (txtSettingsNameRecord == null) {
        break missingId;
      }

      id = R.id.view5;
      // Only presence is checked for view5. Its type is left as View.
      View view5 = view.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The cast needs view to be the layout's ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new LayoutItemScreenRecordSettingsBinding((ConstraintLayout) view, cardViewSingleTap,
          imageView11, txtSettingsDes, txtSettingsNameRecord, view5);
    }
    // The message carries the resource name of the first missing ID in lookup order.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
