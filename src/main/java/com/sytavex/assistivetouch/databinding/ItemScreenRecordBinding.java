/*
 * Binds the item_screen_record layout, a ConstraintLayout root holding two cards, two images, four
 * text views and a plain view. inflate produces the tree and hands its root to bind, which
 * resolves each child by ID in a fixed order and builds the holder only when all nine are found.
 * On the first absent child it stops and throws with that ID's resource name, so a caller never
 * receives a holder with a null field.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class ItemScreenRecordBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, matching the cast in bind, so getRoot needs no cast by
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardViewRecord;

  @NonNull
  public final AppCompatImageView imgRecord;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView txtRecordDuration;

  @NonNull
  public final TextView txtRecordModified;

  @NonNull
  public final TextView txtRecordSize;

  @NonNull
  public final TextView txtRecordTitle;

  /**
   * Typed as plain View, so any widget under R.id.view6 satisfies the lookup; callers get only
   * View methods without casting.
   */
  @NonNull
  public final View view6;

  private ItemScreenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView4, @NonNull CardView cardViewRecord,
      @NonNull AppCompatImageView imgRecord, @NonNull ImageView imgShare,
      @NonNull TextView txtRecordDuration, @NonNull TextView txtRecordModified,
      @NonNull TextView txtRecordSize, @NonNull TextView txtRecordTitle, @NonNull View view6) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.cardViewRecord = cardViewRecord;
    this.imgRecord = imgRecord;
    this.imgShare = imgShare;
    this.txtRecordDuration = txtRecordDuration;
    this.txtRecordModified = txtRecordModified;
    this.txtRecordSize = txtRecordSize;
    this.txtRecordTitle = txtRecordTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout attributes from the XML are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself; attaching through the inflater
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_screen_record, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so null is accepted when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested conditionals: every lookup that fails jumps past the
    // constructor to the shared error path with id holding the failing ID.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardViewRecord;
      CardView cardViewRecord = rootView.findViewById(id);
      if (cardViewRecord == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      // findViewById is generic, so the declared type decides the cast; a view of another class at
      // this ID would fail with ClassCastException rather than reach the null check.
      AppCompatImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txtRecordDuration;
      TextView txtRecordDuration = rootView.findViewById(id);
      if (txtRecordDuration == null) {
        break missingId;
      }

      id = R.id.txtRecordModified;
      TextView txtRecordModified = rootView.findViewById(id);
      if (txtRecordModified == null) {
        break missingId;
      }

      id = R.id.txtRecordSize;
      TextView txtRecordSize = rootView.findViewById(id);
      if (txtRecordSize == null) {
        break missingId;
      }

      id = R.id.txtRecordTitle;
      TextView txtRecordTitle = rootView.findViewById(id);
      if (txtRecordTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which is what lets every field be
      // marked NonNull.
      return new ItemScreenRecordBinding((ConstraintLayout) rootView, cardView4, cardViewRecord,
          imgRecord, imgShare, txtRecordDuration, txtRecordModified, txtRecordSize, txtRecordTitle,
          view6);
    }
    // For example, if imgShare is the first absent view, id still equals R.id.imgShare and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
