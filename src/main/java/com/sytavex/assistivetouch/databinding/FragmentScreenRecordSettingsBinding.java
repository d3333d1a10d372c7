/*
 * Inflates or binds the fragment_screen_record_settings layout and exposes its 27 required child
 * views as final fields, several of them typed as this app's own SettingsItem and SwitchButton
 * classes. The inflate methods create the view tree and hand its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is missing; otherwise it passes
 * every reference to the private constructor. Once built, an instance keeps the same view
 * references for its whole life.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.utils.SwitchButton;
import com.sytavex.assistivetouch.view.SettingsItem;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentScreenRecordSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the one member the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as SettingsItem, so the view behind this id in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SettingsItem cardViewBitRate;

  @NonNull
  public final SettingsItem cardViewFPS;

  @NonNull
  public final CardView cardViewHideIcon;

  @NonNull
  public final CardView cardViewRecodAudio;

  @NonNull
  public final SettingsItem cardViewResolution;

  @NonNull
  public final CardView cardViewShowScreenRecord;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SwitchButton switchHideIcon;

  @NonNull
  public final SwitchButton switchRecordAudio;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView txtAudio;

  @NonNull
  public final TextView txtHideIcon;

  @NonNull
  public final TextView txtSettingsRecord;

  @NonNull
  public final TextView txtShowScreenRecord;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Takes the root plus 27 views, with nine TextView and seven plain View parameters; swapping two
   * arguments of the same type in the call inside bind would still compile but would bind the
   * wrong view.
   */
  private FragmentScreenRecordSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SettingsItem cardViewBitRate,
      @NonNull SettingsItem cardViewFPS, @NonNull CardView cardViewHideIcon,
      @NonNull CardView cardViewRecodAudio, @NonNull SettingsItem cardViewResolution,
      @NonNull CardView cardViewShowScreenRecord, @NonNull ScrollView scroll,
      @NonNull SwitchButton switchHideIcon, @NonNull SwitchButton switchRecordAudio,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull Toolbar toolbar3,
      @NonNull TextView txtAudio, @NonNull TextView txtHideIcon,
      @NonNull TextView txtSettingsRecord, @NonNull TextView txtShowScreenRecord,
      @NonNull View view10, @NonNull View view11, @NonNull View view2, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewBitRate = cardViewBitRate;
    this.cardViewFPS = cardViewFPS;
    this.cardViewHideIcon = cardViewHideIcon;
    this.cardViewRecodAudio = cardViewRecodAudio;
    this.cardViewResolution = cardViewResolution;
    this.cardViewShowScreenRecord = cardViewShowScreenRecord;
    this.scroll = scroll;
    this.switchHideIcon = switchHideIcon;
    this.switchRecordAudio = switchRecordAudio;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.toolbar3 = toolbar3;
    this.txtAudio = txtAudio;
    this.txtHideIcon = txtHideIcon;
    this.txtSettingsRecord = txtSettingsRecord;
    this.txtShowScreenRecord = txtShowScreenRecord;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenRecordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenRecordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachToRoot stays false so the call returns the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_screen_record_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenRecordSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in lexicographic order of the id names, so view10 and view11 are checked before
    // view2; if both switchHideIcon and view8 were absent, the break at the switchHideIcon check
    // fires first and only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewBitRate;
      // findViewById returns its result cast to the declared type, so a view with this id that is
      // not a SettingsItem fails with ClassCastException rather than reaching the null check.
      SettingsItem cardViewBitRate = rootView.findViewById(id);
      if (cardViewBitRate == null) {
        break missingId;
      }

      id = R.id.cardViewFPS;
      SettingsItem cardViewFPS = rootView.findViewById(id);
      if (cardViewFPS == null) {
        break missingId;
      }

      id = R.id.cardViewHideIcon;
      CardView cardViewHideIcon = rootView.findViewById(id);
      if (cardViewHideIcon == null) {
        break missingId;
      }

      id = R.id.cardViewRecodAudio;
      CardView cardViewRecodAudio = rootView.findViewById(id);
      if (cardViewRecodAudio == null) {
        break missingId;
      }

      id = R.id.cardViewResolution;
      SettingsItem cardViewResolution = rootView.findViewById(id);
      if (cardViewResolution == null) {
        break missingId;
      }

      id = R.id.cardViewShowScreenRecord;
      CardView cardViewShowScreenRecord = rootView.findViewById(id);
      if (cardViewShowScreenRecord == null) {
        break missingId;
      }

      id = R.id.scroll;
      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth, including inside this ScrollView.
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.switchHideIcon;
      SwitchButton switchHideIcon = rootView.findViewById(id);
      if (switchHideIcon == null) {
        break missingId;
      }

      id = R.id.switchRecordAudio;
      SwitchButton switchRecordAudio = rootView.findViewById(id);
      if (switchRecordAudio == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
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

      id = R.id.txtAudio;
      TextView txtAudio = rootView.findViewById(id);
      if (txtAudio == null) {
        break missingId;
      }

      id = R.id.txtHideIcon;
      TextView txtHideIcon = rootView.findViewById(id);
      if (txtHideIcon == null) {
        break missingId;
      }

      id = R.id.txtSettingsRecord;
      TextView txtSettingsRecord = rootView.findViewById(id);
      if (txtSettingsRecord == null) {
        break missingId;
      }

      id = R.id.txtShowScreenRecord;
      TextView txtShowScreenRecord = rootView.findViewById(id);
      if (txtShowScreenRecord == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which matches the lookup order
      // with rootView placed first.
      return new FragmentScreenRecordSettingsBinding((ConstraintLayout) rootView, appBarLayout,
          cardViewBitRate, cardViewFPS, cardViewHideIcon, cardViewRecodAudio, cardViewResolution,
          cardViewShowScreenRecord, scroll, switchHideIcon, switchRecordAudio, textView12,
          textView13, textView14, textView15, textView16, toolbar3, txtAudio, txtHideIcon,
          txtSettingsRecord, txtShowScreenRecord, view10, view11, view2, view5, view6, view7,
          view8);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName expands
    // it to the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
