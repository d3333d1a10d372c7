package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.utils.SwitchButton;

/**
 * Binding for fragment_main: the service switch, the cards of the main screen, the three gesture
 * texts, the premium text and the banner container. bannerView is a FrameLayout.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView cardViewBackgroundColor;

  @NonNull
  public final CardView cardViewCustomizeMenu;

  @NonNull
  public final CardView cardViewDevSuggastions;

  @NonNull
  public final CardView cardViewDiplay;

  @NonNull
  public final CardView cardViewDoubleTap;

  @NonNull
  public final CardView cardViewFeedback;

  @NonNull
  public final CardView cardViewGoPremium;

  @NonNull
  public final CardView cardViewIcon;

  @NonNull
  public final CardView cardViewLockScreen;

  @NonNull
  public final CardView cardViewLongPress;

  @NonNull
  public final CardView cardViewRateUs;

  @NonNull
  public final CardView cardViewScreenRecord;

  @NonNull
  public final CardView cardViewShare;

  @NonNull
  public final CardView cardViewSingleTap;

  @NonNull
  public final CardView cardViewUninstall;

  @NonNull
  public final SwitchButton switch1;

  @NonNull
  public final TextView txtDoubleTapSelect;

  @NonNull
  public final TextView txtGoPremium;

  @NonNull
  public final TextView txtLongPressSelect;

  @NonNull
  public final TextView txtSingleTapSelect;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull CardView cardViewBackgroundColor, @NonNull CardView cardViewCustomizeMenu,
      @NonNull CardView cardViewDevSuggastions, @NonNull CardView cardViewDiplay,
      @NonNull CardView cardViewDoubleTap, @NonNull CardView cardViewFeedback,
      @NonNull CardView cardViewGoPremium, @NonNull CardView cardViewIcon,
      @NonNull CardView cardViewLockScreen, @NonNull CardView cardViewLongPress,
      @NonNull CardView cardViewRateUs, @NonNull CardView cardViewScreenRecord,
      @NonNull CardView cardViewShare, @NonNull CardView cardViewSingleTap,
      @NonNull CardView cardViewUninstall, @NonNull SwitchButton switch1,
      @NonNull TextView txtDoubleTapSelect, @NonNull TextView txtGoPremium,
      @NonNull TextView txtLongPressSelect, @NonNull TextView txtSingleTapSelect) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cardViewBackgroundColor = cardViewBackgroundColor;
    this.cardViewCustomizeMenu = cardViewCustomizeMenu;
    this.cardViewDevSuggastions = cardViewDevSuggastions;
    this.cardViewDiplay = cardViewDiplay;
    this.cardViewDoubleTap = cardViewDoubleTap;
    this.cardViewFeedback = cardViewFeedback;
    this.cardViewGoPremium = cardViewGoPremium;
    this.cardViewIcon = cardViewIcon;
    this.cardViewLockScreen = cardViewLockScreen;
    this.cardViewLongPress = cardViewLongPress;
    this.cardViewRateUs = cardViewRateUs;
    this.cardViewScreenRecord = cardViewScreenRecord;
    this.cardViewShare = cardViewShare;
    this.cardViewSingleTap = cardViewSingleTap;
    this.cardViewUninstall = cardViewUninstall;
    this.switch1 = switch1;
    this.txtDoubleTapSelect = txtDoubleTapSelect;
    this.txtGoPremium = txtGoPremium;
    this.txtLongPressSelect = txtLongPressSelect;
    this.txtSingleTapSelect = txtSingleTapSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cardViewBackgroundColor;
      CardView cardViewBackgroundColor = rootView.findViewById(id);
      if (cardViewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.cardViewCustomizeMenu;
      CardView cardViewCustomizeMenu = rootView.findViewById(id);
      if (cardViewCustomizeMenu == null) {
        break missingId;
      }

      id = R.id.cardViewDevSuggastions;
      CardView cardViewDevSuggastions = rootView.findViewById(id);
      if (cardViewDevSuggastions == null) {
        break missingId;
      }

      id = R.id.cardViewDiplay;
      CardView cardViewDiplay = rootView.findViewById(id);
      if (cardViewDiplay == null) {
        break missingId;
      }

      id = R.id.cardViewDoubleTap;
      CardView cardViewDoubleTap = rootView.findViewById(id);
      if (cardViewDoubleTap == null) {
        break missingId;
      }

      id = R.id.cardViewFeedback;
      CardView cardViewFeedback = rootView.findViewById(id);
      if (cardViewFeedback == null) {
        break missingId;
      }

      id = R.id.cardViewGoPremium;
      CardView cardViewGoPremium = rootView.findViewById(id);
      if (cardViewGoPremium == null) {
        break missingId;
      }

      id = R.id.cardViewIcon;
      CardView cardViewIcon = rootView.findViewById(id);
      if (cardViewIcon == null) {
        break missingId;
      }

      id = R.id.cardViewLockScreen;
      CardView cardViewLockScreen = rootView.findViewById(id);
      if (cardViewLockScreen == null) {
        break missingId;
      }

      id = R.id.cardViewLongPress;
      CardView cardViewLongPress = rootView.findViewById(id);
      if (cardViewLongPress == null) {
        break missingId;
      }

      id = R.id.cardViewRateUs;
      CardView cardViewRateUs = rootView.findViewById(id);
      if (cardViewRateUs == null) {
        break missingId;
      }

      id = R.id.cardViewScreenRecord;
      CardView cardViewScreenRecord = rootView.findViewById(id);
      if (cardViewScreenRecord == null) {
        break missingId;
      }

      id = R.id.cardViewShare;
      CardView cardViewShare = rootView.findViewById(id);
      if (cardViewShare == null) {
        break missingId;
      }

      id = R.id.cardViewSingleTap;
      CardView cardViewSingleTap = rootView.findViewById(id);
      if (cardViewSingleTap == null) {
        break missingId;
      }

      id = R.id.cardViewUninstall;
      CardView cardViewUninstall = rootView.findViewById(id);
      if (cardViewUninstall == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchButton switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.txtDoubleTapSelect;
      TextView txtDoubleTapSelect = rootView.findViewById(id);
      if (txtDoubleTapSelect == null) {
        break missingId;
      }

      id = R.id.txtGoPremium;
      TextView txtGoPremium = rootView.findViewById(id);
      if (txtGoPremium == null) {
        break missingId;
      }

      id = R.id.txtLongPressSelect;
      TextView txtLongPressSelect = rootView.findViewById(id);
      if (txtLongPressSelect == null) {
        break missingId;
      }

      id = R.id.txtSingleTapSelect;
      TextView txtSingleTapSelect = rootView.findViewById(id);
      if (txtSingleTapSelect == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bannerView,
          cardViewBackgroundColor, cardViewCustomizeMenu, cardViewDevSuggastions, cardViewDiplay,
          cardViewDoubleTap, cardViewFeedback, cardViewGoPremium, cardViewIcon, cardViewLockScreen,
          cardViewLongPress, cardViewRateUs, cardViewScreenRecord, cardViewShare, cardViewSingleTap,
          cardViewUninstall, switch1, txtDoubleTapSelect, txtGoPremium, txtLongPressSelect,
          txtSingleTapSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
