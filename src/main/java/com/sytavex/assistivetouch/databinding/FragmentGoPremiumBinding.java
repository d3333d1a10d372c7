/*
 * Exposes the fragment_go_premium layout through a ConstraintLayout root and nine typed child
 * views, among them an AppBarLayout, a Toolbar, a Button, an ImageView and several TextViews. The
 * static inflate methods produce the view tree and always end in bind. bind searches the tree for
 * each id in declaration order and constructs the binding only if every search succeeds. Fields
 * are final and assigned once, so a held instance keeps pointing at the same views for its
 * lifetime.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentGoPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final Button buttonGoPremium;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtRestore;

  /**
   * Declared as View rather than a specific widget, so a view of any class at this id is accepted.
   */
  @NonNull
  public final View view2;

  private FragmentGoPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull Button buttonGoPremium,
      @NonNull ImageView imageView20, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull Toolbar toolbar, @NonNull TextView txtCancel, @NonNull TextView txtRestore,
      @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.buttonGoPremium = buttonGoPremium;
    this.imageView20 = imageView20;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtRestore = txtRestore;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent, and callers must add getRoot to a
    // hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater create layout parameters of the
    // parent's type while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_go_premium, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoPremiumBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // This layout's ids are appBarLayout2 and toolbar, not the appBarLayout and toolbar3 bound
      // in the custom menu binding, so field names follow each layout's own ids.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.buttonGoPremium;
      Button buttonGoPremium = rootView.findViewById(id);
      if (buttonGoPremium == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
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

      id = R.id.txtRestore;
      TextView txtRestore = rootView.findViewById(id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null views, so every argument meets
      // its NonNull annotation.
      return new FragmentGoPremiumBinding((ConstraintLayout) rootView, appBarLayout2,
          buttonGoPremium, imageView20, textView5, textView7, toolbar, txtCancel, txtRestore, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
