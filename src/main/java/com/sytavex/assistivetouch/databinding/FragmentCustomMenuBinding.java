/*
 * Gives a fragment's code direct, typed access to eight views in the fragment_custom_menu layout,
 * including an AppBarLayout, a Toolbar, a RecyclerView and several TextViews, under a
 * ConstraintLayout root. Inflation and binding are split: inflate creates views from the layout
 * resource, and bind resolves children from any view tree, so a view that was already inflated can
 * also be bound. bind either returns a fully populated instance or throws, so no field of a
 * constructed binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCustomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView txtSettingsCustomMenu;

  /**
   * Typed as plain View, so a widget of any class at this id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private FragmentCustomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recylerView,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull Toolbar toolbar3,
      @NonNull TextView txtSettingsCustomMenu, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recylerView = recylerView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbar3 = toolbar3;
    this.txtSettingsCustomMenu = txtSettingsCustomMenu;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, and the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the fragment_custom_menu root itself, which
    // is what bind expects; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_custom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMenuBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id name recylerView must match the layout's id exactly; renaming one without the other
      // makes bind throw at this step.
      id = R.id.recylerView;
      RecyclerView recylerView = rootView.findViewById(id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.txtSettingsCustomMenu;
      TextView txtSettingsCustomMenu = rootView.findViewById(id);
      if (txtSettingsCustomMenu == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Because the cast comes only after every lookup, a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new FragmentCustomMenuBinding((ConstraintLayout) rootView, appBarLayout, recylerView,
          textView16, textView17, toolbar3, txtSettingsCustomMenu, view, view2);
    }
    // Only the first missing id reaches here: if both toolbar3 and view2 were absent, the message
    // would name toolbar3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
