package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_notification_assistiveservice}
 * layout file that uses View Binding.
 */
public final class LayoutNotificationAssistiveserviceBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout bindings, this root is a LinearLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference with {@code id="textView19"}.
   */
  @NonNull
  public final TextView textView19;

  /**
   * A view reference with {@code id="textView20"}.
   */
  @NonNull
  public final TextView textView20;

  private LayoutNotificationAssistiveserviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView19, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutNotificationAssistiveserviceBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutNotificationAssistiveserviceBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching keeps the returned view as the layout root that bind needs.
    // Attaching is done afterwards, and that step needs a non-null root.
    View view = layoutInflater.inflate(R.layout.layout_notification_assistiveservice, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutNotificationAssistiveserviceBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // textView19 is checked before textView20. If both are missing, only textView19 is named in
    // the exception.
    missingId: {
      id = R.id.textView19;
      TextView textView19 = view.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = view.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // view must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutNotificationAssistiveserviceBinding((LinearLayout) view, textView19,
          textView20);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
