package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * A view binding class for the {@link R.layout#layout_notification_screenrecord}
 * layout file that uses View Binding.
 */
public final class LayoutNotificationScreenrecordBinding implements ViewBinding {
  /**
   * The root is a LinearLayout and is only exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference with {@code id="btnStopRecord"}.
   */
  @NonNull
  public final Button btnStopRecord;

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

  /**
   * A view reference with {@code id="textView21"}.
   */
  @NonNull
  public final TextView textView21;

  private LayoutNotificationScreenrecordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStopRecord, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.btnStopRecord = btnStopRecord;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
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
  public static LayoutNotificationScreenrecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and binds the view a {@link LayoutInflater} using a given layout
   * file.
   */
  @NonNull
  public static LayoutNotificationScreenrecordBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false always yields the layout root itself. The manual addView
    // that follows requires a non-null root when attachToRoot is true.
    View view = layoutInflater.inflate(R.layout.layout_notification_screenrecord, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates and binds the view a {@code view} hierarchy.
   */
  @NonNull
  public static LayoutNotificationScreenrecordBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // btnStopRecord is checked first, then the three text views in numeric order. The break stops
    // at the first null, so id names that one view only.
    missingId: {
      id = R.id.btnStopRecord;
      // The cast throws ClassCastException if the view with this ID is not a Button.
      Button btnStopRecord = view.findViewById(id);
      if (btnStopRecord == null) {
        break missingId;
      }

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

      id = R.id.textView21;
      TextView textView21 = view.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      // The cast assumes view is the LinearLayout root of this layout.
      return new LayoutNotificationScreenrecordBinding((LinearLayout) view, btnStopRecord,
          textView19, textView20, textView21);
    }
    // getResourceName reports the ID's name, such as one ending in textView21, not its int value.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
