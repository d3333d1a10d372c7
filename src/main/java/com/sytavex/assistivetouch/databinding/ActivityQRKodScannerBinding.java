/*
 * Wraps the QR scanner screen layout in a binding object. The layout is a ConstraintLayout holding
 * an AppBarLayout, a ZXingScannerView, a Toolbar, a TextView and a plain View. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up the five children by id in a
 * fixed order and constructs the object only when every one is found; otherwise it throws with the
 * name of the first missing id.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.google.android.material.appbar.AppBarLayout;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityQRKodScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final View view2;

  private ActivityQRKodScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ZXingScannerView scannerView,
      @NonNull Toolbar toolbar, @NonNull TextView txtCancel, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQRKodScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQRKodScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout itself. It is attached afterwards
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_q_r_kod_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQRKodScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // The order is appBarLayout2, scanner_view, toolbar, txtCancel, view2, and the break keeps id
    // on the failed lookup. For example, if scanner_view and txtCancel are both missing, the
    // message names scanner_view, because the lookup stops there.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      // The resource id is scanner_view while the field is scannerView, so an error here shows the
      // resource name, not the field name.
      id = R.id.scanner_view;
      ZXingScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityQRKodScannerBinding((ConstraintLayout) rootView, appBarLayout2, scannerView,
          toolbar, txtCancel, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
