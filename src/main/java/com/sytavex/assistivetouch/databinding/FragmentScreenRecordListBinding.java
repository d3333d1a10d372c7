/*
 * Inflates or binds the fragment_screen_record_list layout and exposes its views as typed final
 * fields. Both inflate methods end in bind, which finds each required child by id and only then
 * calls the private constructor, so an instance never holds a null view; a missing child raises an
 * exception instead. Callers may also call bind on a view tree that was inflated elsewhere.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentScreenRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBarRecord;

  @NonNull
  public final RecyclerView recylerViewRecordList;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView txtBackRecord;

  @NonNull
  public final TextView txtWarningRecord;

  @NonNull
  public final View view2;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private FragmentScreenRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBarRecord,
      @NonNull RecyclerView recylerViewRecordList, @NonNull TextView textView16,
      @NonNull Toolbar toolbar3, @NonNull TextView txtBackRecord,
      @NonNull TextView txtWarningRecord, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBarRecord = progressBarRecord;
    this.recylerViewRecordList = recylerViewRecordList;
    this.textView16 = textView16;
    this.toolbar3 = toolbar3;
    this.txtBackRecord = txtBackRecord;
    this.txtWarningRecord = txtWarningRecord;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot stays false because inflating with
    // true would return the parent instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_screen_record_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenRecordListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; if toolbar3
    // is absent, the first four lookups pass, id equals R.id.toolbar3 at the break, and the
    // message names it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBarRecord;
      ProgressBar progressBarRecord = rootView.findViewById(id);
      if (progressBarRecord == null) {
        break missingId;
      }

      id = R.id.recylerViewRecordList;
      RecyclerView recylerViewRecordList = rootView.findViewById(id);
      if (recylerViewRecordList == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.txtBackRecord;
      TextView txtBackRecord = rootView.findViewById(id);
      if (txtBackRecord == null) {
        break missingId;
      }

      id = R.id.txtWarningRecord;
      TextView txtWarningRecord = rootView.findViewById(id);
      if (txtWarningRecord == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentScreenRecordListBinding((ConstraintLayout) rootView, appBarLayout,
          progressBarRecord, recylerViewRecordList, textView16, toolbar3, txtBackRecord,
          txtWarningRecord, view2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
