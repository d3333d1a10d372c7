/*
 * Binds the custom_layout_native_50 layout, whose RelativeLayout root carries eight required child
 * views, to final fields set once in a private constructor. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view tree to bind. Both routes end in
 * bind, which looks up each id in turn and fails on the first one that is absent. The field set
 * matches the 190 binding except that it has no adImage or topPart.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class CustomLayoutNative50Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final ImageView adBack;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView adPrivacyIcon;

  private CustomLayoutNative50Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution, @NonNull ImageView adBack,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull LinearLayout adLinearLayout, @NonNull ImageView adPrivacyIcon) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBack = adBack;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLinearLayout = adLinearLayout;
    this.adPrivacyIcon = adPrivacyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutNative50Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutNative50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while false keeps the
    // result pointing at the layout root that bind receives.
    View root = inflater.inflate(R.layout.custom_layout_native_50, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, and addView throws NullPointerException if
      // attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutNative50Binding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // satisfies the lookup; a view of another class at this id fails the assignment with
      // ClassCastException.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_back;
      ImageView adBack = rootView.findViewById(id);
      if (adBack == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_linearLayout;
      LinearLayout adLinearLayout = rootView.findViewById(id);
      if (adLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_privacy_icon;
      ImageView adPrivacyIcon = rootView.findViewById(id);
      if (adPrivacyIcon == null) {
        break missingId;
      }

      return new CustomLayoutNative50Binding((RelativeLayout) rootView, adAppIcon, adAttribution,
          adBack, adBody, adCallToAction, adHeadline, adLinearLayout, adPrivacyIcon);
    }
    // If ad_privacy_icon is missing, for instance, this resolves to a name ending in
    // id/ad_privacy_icon, and the exception message reads Missing required view with ID: followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
