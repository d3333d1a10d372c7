/*
 * Builds the navigation directions available from the main screen. Five targets need no data and
 * are returned as ActionOnlyNavDirections. Two carry data and get their own NavDirections classes:
 * one holds a required String name, the other an optional MenuItem. Each of those keeps its value
 * in a private map, offers a fluent setter and reports a fixed action id. Each also turns the map
 * into a Bundle in getArguments, which the navigation library reads when the action is performed.
 * Their equals and hashCode include the action id as well as the argument.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytavex.assistivetouch.R;
import com.sytavex.assistivetouch.model.MenuItem;

import java.io.Serializable;
import java.util.HashMap;

public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionMainFragment2ToScreenRecordSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment2_to_screenRecordSettingsFragment);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  public static ActionMainFragmentToSelectTapActionDialogFragment actionMainFragmentToSelectTapActionDialogFragment(
      @NonNull String selectTapMenuItemName) {
    // The constructor rejects a null name, so the returned directions always hold a non-null name.
    return new ActionMainFragmentToSelectTapActionDialogFragment(selectTapMenuItemName);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionMainFragmentToEmojiDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_emojiDialogFragment);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionMainFragmentToDeveloperSuggestionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_developerSuggestionsFragment);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  public static ActionMainFragmentToCustomMenuFragment actionMainFragmentToCustomMenuFragment(
      @Nullable MenuItem menuItem) {
    // Unlike the name above, a null item is allowed and is stored under the key as null.
    return new ActionMainFragmentToCustomMenuFragment(menuItem);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionMainFragmentToGoPremiumFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_goPremiumFragment);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionMainFragmentToDisplayDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_displayDialogFragment);
  }

  @SuppressWarnings("unchecked")
  public static class ActionMainFragmentToSelectTapActionDialogFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToSelectTapActionDialogFragment(@NonNull String selectTapMenuItemName) {
      // The @NonNull annotation is not enforced at run time, so the check is done explicitly
      // before anything is stored.
      if (selectTapMenuItemName == null) {
        throw new IllegalArgumentException("Argument \"selectTapMenuItemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectTapMenuItemName", selectTapMenuItemName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public ActionMainFragmentToSelectTapActionDialogFragment setSelectTapMenuItemName(
        @NonNull String selectTapMenuItemName) {
      if (selectTapMenuItemName == null) {
        throw new IllegalArgumentException("Argument \"selectTapMenuItemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectTapMenuItemName", selectTapMenuItemName);
      // Returns this so calls can be chained; the same directions object is changed in place.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
    public int getActionId() {
      return R.id.action_mainFragment_to_selectTapActionDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
@SuppressLint("LongLogTag")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key must match the one the receiving screen reads back, which
      // SelectTapActionDialogFragmentArgs.fromBundle does with getString under the same name.
      if (arguments.containsKey("selectTapMenuItemName")) {
        String selectTapMenuItemName = (String) arguments.get("selectTapMenuItemName");
        __result.putString("selectTapMenuItemName", selectTapMenuItemName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public String getSelectTapMenuItemName() {
      return (String) arguments.get("selectTapMenuItemName");
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("LongLogTag")
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getSelectTapMenuItemName() != null ? getSelectTapMenuItemName().hashCode() : 0);
      // Example: with name hash h and action id a, the result is 31 * (31 + h) + a. The action id
      // therefore takes part in every hash.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("LongLogTag")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToSelectTapActionDialogFragment that = (ActionMainFragmentToSelectTapActionDialogFragment) object;
      if (arguments.containsKey("selectTapMenuItemName") != that.arguments.containsKey("selectTapMenuItemName")) {
        return false;
      }
      if (getSelectTapMenuItemName() != null ? !getSelectTapMenuItemName().equals(that.getSelectTapMenuItemName()) : that.getSelectTapMenuItemName() != null) {
        return false;
      }
      // getClass() has already matched, and the action id is fixed for this class, so for two
      // instances of it only the name can differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressLint("LongLogTag")
@SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionMainFragmentToSelectTapActionDialogFragment(actionId=" + getActionId() + "){"
          + "selectTapMenuItemName=" + getSelectTapMenuItemName()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionMainFragmentToCustomMenuFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToCustomMenuFragment(@Nullable MenuItem menuItem) {
      this.arguments.put("menuItem", menuItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public ActionMainFragmentToCustomMenuFragment setMenuItem(@Nullable MenuItem menuItem) {
      this.arguments.put("menuItem", menuItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
    public int getActionId() {
      return R.id.action_mainFragment_to_customMenuFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
@SuppressLint("LongLogTag")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("menuItem")) {
        MenuItem menuItem = (MenuItem) arguments.get("menuItem");
        // A null item is written through putParcelable so the key still appears in the bundle. A
        // non-null item goes through Parcelable or Serializable, depending on what MenuItem
        // implements, checked at run time. Anything else is refused with
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MenuItem.class) || menuItem == null) {
          __result.putParcelable("menuItem", (Parcelable) Parcelable.class.cast(menuItem));
        } else if (Serializable.class.isAssignableFrom(MenuItem.class)) {
          __result.putSerializable("menuItem", (Serializable) Serializable.class.cast(menuItem));
        } else {
          throw new UnsupportedOperationException(MenuItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @SuppressLint("LongLogTag")
    public MenuItem getMenuItem() {
      return (MenuItem) arguments.get("menuItem");
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("LongLogTag")
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getMenuItem() != null ? getMenuItem().hashCode() : 0);
      // Example: a null item gives 31 * 31 + a = 961 + a, where a is the action id.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("LongLogTag")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToCustomMenuFragment that = (ActionMainFragmentToCustomMenuFragment) object;
      // Key presence is compared first, then the items with a null-safe equals, then the action
      // ids.
      if (arguments.containsKey("menuItem") != that.arguments.containsKey("menuItem")) {
        return false;
      }
      if (getMenuItem() != null ? !getMenuItem().equals(that.getMenuItem()) : that.getMenuItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressLint("LongLogTag")
@SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Output has the form
      // ActionMainFragmentToCustomMenuFragment(actionId=<id>){menuItem=<item>}, using the item's
      // own toString.
      return "ActionMainFragmentToCustomMenuFragment(actionId=" + getActionId() + "){"
          + "menuItem=" + getMenuItem()
          + "}";
    }
  }
}
