/*
 * Binds the fragment_developer_suggestions layout's ConstraintLayout root and six children, among
 * them a ProgressBar and a RecyclerView, to public final fields. A caller gets an instance from
 * inflate, which builds the views from the layout resource, or from bind on an existing tree.
 * Either way bind checks each id and throws NullPointerException naming the first one not found.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDeveloperSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerViewSuggestions;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtSettingsDev;

  /**
   * Held as a plain View, so its lookup accepts a view of any type.
   */
  @NonNull
  public final View view2;

  private FragmentDeveloperSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recylerViewSuggestions, @NonNull TextView textViewTitle,
      @NonNull TextView txtSettingsDev, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.recylerViewSuggestions = recylerViewSuggestions;
    this.textViewTitle = textViewTitle;
    this.txtSettingsDev = txtSettingsDev;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because attaching through the inflater would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_developer_suggestions, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperSuggestionsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This lookup runs before recylerViewSuggestions, so a layout lacking both views reports
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recylerViewSuggestions;
      RecyclerView recylerViewSuggestions = rootView.findViewById(id);
      if (recylerViewSuggestions == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtSettingsDev;
      TextView txtSettingsDev = rootView.findViewById(id);
      if (txtSettingsDev == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentDeveloperSuggestionsBinding((ConstraintLayout) rootView, appBarLayout,
          progressBar, recylerViewSuggestions, textViewTitle, txtSettingsDev, view2);
    }
    // getResourceName turns the numeric id back into a readable name, such as
    // com.sytavex.assistivetouch:id/txtSettingsDev, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
