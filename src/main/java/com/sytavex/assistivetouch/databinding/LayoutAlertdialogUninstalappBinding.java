/*
 * Binds the layout_alertdialog_uninstalapp layout: a ConstraintLayout root holding three text
 * views and two plain views. inflate creates the tree, and bind resolves the five children by ID
 * in order, building the holder only when every lookup succeeds. The first failed lookup stops
 * binding and raises a NullPointerException naming that ID.
 */
package com.sytavex.assistivetouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytavex.assistivetouch.R;

public final class LayoutAlertdialogUninstalappBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the narrower ConstraintLayout type so callers skip
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtCancelUninstallQuestions;

  @NonNull
  public final TextView txtDeleteUninstallQuestions;

  /**
   * Declared as View rather than a widget subclass, so the lookup accepts whatever type sits at
   * R.id.view10.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  private LayoutAlertdialogUninstalappBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView23, @NonNull TextView txtCancelUninstallQuestions,
      @NonNull TextView txtDeleteUninstallQuestions, @NonNull View view10, @NonNull View view8) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.txtCancelUninstallQuestions = txtCancelUninstallQuestions;
    this.txtDeleteUninstallQuestions = txtDeleteUninstallQuestions;
    this.view10 = view10;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdialogUninstalappBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdialogUninstalappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because an attaching inflate returns parent; bind must receive the
    // item root to search its children.
    View root = inflater.inflate(R.layout.layout_alertdialog_uninstalapp, parent, false);
    if (attachToParent) {
      // Only this branch dereferences parent, so a null parent is fine when no attachment is
      // requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdialogUninstalappBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the lookups in declaration order; a null result leaves id at the failed ID,
    // so with txtDeleteUninstallQuestions missing the error names that entry.
    missingId: {
      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txtCancelUninstallQuestions;
      TextView txtCancelUninstallQuestions = rootView.findViewById(id);
      if (txtCancelUninstallQuestions == null) {
        break missingId;
      }

      id = R.id.txtDeleteUninstallQuestions;
      TextView txtDeleteUninstallQuestions = rootView.findViewById(id);
      if (txtDeleteUninstallQuestions == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all five children are non-null, which backs the NonNull fields; a root
      // that is not a ConstraintLayout fails the cast here.
      return new LayoutAlertdialogUninstalappBinding((ConstraintLayout) rootView, textView23,
          txtCancelUninstallQuestions, txtDeleteUninstallQuestions, view10, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, one view per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
