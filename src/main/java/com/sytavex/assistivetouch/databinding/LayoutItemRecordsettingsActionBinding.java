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
 * A view binding class for the {@link R.layout#layout_item_recordsettings_action}
 * layout file that uses View Binding.
 */
public final class LayoutItemRecordsettingsActionBinding implements ViewBinding {
  /**
   * The root is only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view reference with {@code id="cardViewRecordSettingAction"}.
   */
  @NonNull
  public final CardView cardViewRecordSettingAction;

  /**
   * A view reference with {@code id="imageView22"}.
   */
  @NonNull
  public final ImageView imageView22;

  /**
   * A view reference with {@code id="txtActionName"}.
   */
  @NonNull
  public final TextView txtActionName;

  /**
   * A view reference with {@code id="view5"}.
   */
  @NonNull
  public final View view5;

  private LayoutItemRecordsettingsActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewRecordSettingAction, @NonNull ImageView imageView22,
      @NonNull TextView txtActionName, @NonNull View view5) {
    this.rootView = rootView;
    this.cardViewRecordSettingAction = cardViewRecordSettingAction;
    this.imageView22 = imageView22;
    this.txtActionName = txtActionName;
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
  public static LayoutItemRecordsettingsActionBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutItemRecordsettingsActionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // false is always passed so the return value is the inflated root rather than the parent. The
    // parent still supplies layout params when given. A true attachToRoot with a null root fails
    // at addView.
    View view = layoutInflater.inflate(R.layout.layout_item_recordsettings_action, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutItemRecordsettingsActionBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. The first one that returns null breaks out
    // with id still set to it, so only the first missing view is reported.
    missingId: {
      id = R.id.cardViewRecordSettingAction;
      CardView cardViewRecordSettingAction = view.findViewById(id);
      if (cardViewRecordSettingAction == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = view.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.txtActionName;
      TextView txtActionName = view.findViewById(id);
      if (txtActionName == null) {
        break missingId;
      }

      id = R.id.view5;
      // view5 is bound as a plain View, so a view of any type with this ID is accepted without a
      // cast.
      View view5 = view.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // view must be this layout's ConstraintLayout root, or the cast throws ClassCastException.
      return new LayoutItemRecordsettingsActionBinding((ConstraintLayout) view,
          cardViewRecordSettingAction, imageView22, txtActionName, view5);
    }
    // getResourceName turns the int ID into its resource name, so the message names the view
    // instead of a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
