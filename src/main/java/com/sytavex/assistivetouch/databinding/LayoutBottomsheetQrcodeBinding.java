/*
 * Binds the layout_bottomsheet_qrcode layout to typed fields. inflate creates the view tree, and
 * bind resolves its five required children, four TextViews and a CardView, by id. bind fails fast
 * with the name of the first absent child. The finished object keeps the root and the children for
 * callers to read and display.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

/**
 * The fields are final and filled only through bind, so a constructed instance never has a null
 * child.
 */
public final class LayoutBottomsheetQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txtResult;

  private LayoutBottomsheetQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSearch, @NonNull CardView cardView3,
      @NonNull TextView textView15, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.cardView3 = cardView3;
    this.textView15 = textView15;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether addView is called. The parent is still given to the
   * inflater for layout params, so it may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutBottomsheetQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottomsheet_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, which fixes which id is reported. With btnCancel present but
    // btnSearch absent, id is R.id.btnSearch at the break.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardView3;
      // findViewById casts to the declared type. If this id sits on a view of another class, the
      // code throws ClassCastException rather than taking the missing-view path.
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      return new LayoutBottomsheetQrcodeBinding((ConstraintLayout) rootView, btnCancel, btnSearch,
          cardView3, textView15, txtResult);
    }
    // getResourceName returns the package:type/entry form of the id, and the thrown message
    // carries that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
