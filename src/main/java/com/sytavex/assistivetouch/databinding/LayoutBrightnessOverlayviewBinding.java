/*
 * Ties the layout_brightness_overlayview layout to three typed children: an ImageView, a SeekBar
 * and a TextView. inflate produces the view tree and bind locates each child under the root. The
 * instance keeps the children and the root for the caller.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class LayoutBrightnessOverlayviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final TextView textView10;

  private LayoutBrightnessOverlayviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull SeekBar seekBarBrightness,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.seekBarBrightness = seekBarBrightness;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static LayoutBrightnessOverlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrightnessOverlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and is done by hand below. The parent therefore only supplies
    // layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_brightness_overlayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrightnessOverlayviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup breaks out of the block on null. The code after the block runs only after such a
    // break, since the success path returns from inside it.
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = rootView.findViewById(id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      return new LayoutBrightnessOverlayviewBinding((ConstraintLayout) rootView, iconBack,
          seekBarBrightness, textView10);
    }
    // id still holds the id tried last. For example, it is R.id.seekBarBrightness when iconBack
    // was found but the seek bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
