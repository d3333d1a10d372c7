/*
 * Gives typed access to the views of the layout_dialog_displayfragment layout. inflate creates the
 * view tree, and bind finds two SeekBars and three TextViews under the root. The instance stores
 * all of them. A missing child aborts binding with a NullPointerException that names its resource.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * No listeners, ranges or values are set here; the instance only holds references. Configuring the
 * seek bars is left to the caller.
 */
public final class LayoutDialogDisplayfragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBarDisplayAlpha;

  @NonNull
  public final SeekBar seekBarDisplaySize;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtAlpha;

  @NonNull
  public final TextView txtSize;

  private LayoutDialogDisplayfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekBarDisplayAlpha, @NonNull SeekBar seekBarDisplaySize,
      @NonNull TextView textView2, @NonNull TextView txtAlpha, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.seekBarDisplayAlpha = seekBarDisplayAlpha;
    this.seekBarDisplaySize = seekBarDisplaySize;
    this.textView2 = textView2;
    this.txtAlpha = txtAlpha;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDisplayfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is fixed at false for the inflater, and addView is called afterwards. So
   * attachToParent true needs a non-null parent, while the parent feeds layout params in either
   * case.
   */
  @NonNull
  public static LayoutDialogDisplayfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_displayfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDisplayfragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every null check jump to the single error path below. The block's end
    // is never reached without a break, because its last step returns.
    missingId: {
      id = R.id.seekBarDisplayAlpha;
      SeekBar seekBarDisplayAlpha = rootView.findViewById(id);
      if (seekBarDisplayAlpha == null) {
        break missingId;
      }

      // This step is reached only when seekBarDisplayAlpha was found. If this seek bar is absent,
      // id now holds R.id.seekBarDisplaySize, and that is the name reported.
      id = R.id.seekBarDisplaySize;
      SeekBar seekBarDisplaySize = rootView.findViewById(id);
      if (seekBarDisplaySize == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtAlpha;
      TextView txtAlpha = rootView.findViewById(id);
      if (txtAlpha == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout. Any other type
      // throws ClassCastException.
      return new LayoutDialogDisplayfragmentBinding((ConstraintLayout) rootView,
          seekBarDisplayAlpha, seekBarDisplaySize, textView2, txtAlpha, txtSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
