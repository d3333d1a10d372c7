/*
 * Supplies the two navigation steps out of the screen record settings screen. The step to the
 * record list carries no data and uses ActionOnlyNavDirections. The step to the settings dialog
 * needs a non-null recordSettingsName, held by the nested NavDirections class. That class puts the
 * name into the Bundle the navigation library passes on, and
 * ScreenRecordSettingsDialogFragmentArgs.fromBundle reads it back under the same key. The two
 * sides must agree on that key string.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytavex.assistivetouch.R;

import java.util.HashMap;

public class ScreenRecordSettingsFragmentDirections {
  private ScreenRecordSettingsFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  public static ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment actionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(
      @NonNull String recordSettingsName) {
    // The name is checked for null in the constructor, so a null argument fails here with
    // IllegalArgumentException rather than later, when the dialog reads its arguments.
    return new ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(recordSettingsName);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionScreenRecordSettingsFragmentToScreenRecordListFragment() {
    return new ActionOnlyNavDirections(R.id.action_screenRecordSettingsFragment_to_screenRecordListFragment);
  }

  @SuppressWarnings("unchecked")
  public static class ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(@NonNull String recordSettingsName) {
      if (recordSettingsName == null) {
        throw new IllegalArgumentException("Argument \"recordSettingsName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recordSettingsName", recordSettingsName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment setRecordSettingsName(
        @NonNull String recordSettingsName) {
      // Refuses null just as the constructor does, keeping the stored name non-null so that the
      // @NonNull getter holds.
      if (recordSettingsName == null) {
        throw new IllegalArgumentException("Argument \"recordSettingsName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recordSettingsName", recordSettingsName);
      // Returns the same instance for chaining; the directions object is changed in place.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
    public int getActionId() {
      return R.id.action_screenRecordSettingsFragment_to_screenRecordSettingsDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
@SuppressLint("LongLogTag")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, so the returned bundle always contains the name as a String.
      if (arguments.containsKey("recordSettingsName")) {
        String recordSettingsName = (String) arguments.get("recordSettingsName");
        __result.putString("recordSettingsName", recordSettingsName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public String getRecordSettingsName() {
      return (String) arguments.get("recordSettingsName");
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("LongLogTag")
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getRecordSettingsName() != null ? getRecordSettingsName().hashCode() : 0);
      // Example: with name hash h and action id a, the result is 31 * (31 + h) + a.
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
      ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment that = (ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment) object;
      if (arguments.containsKey("recordSettingsName") != that.arguments.containsKey("recordSettingsName")) {
        return false;
      }
      if (getRecordSettingsName() != null ? !getRecordSettingsName().equals(that.getRecordSettingsName()) : that.getRecordSettingsName() != null) {
        return false;
      }
      // Since getClass() already matched, both sides share this class's single action id, so in
      // practice only the name decides the outcome.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressLint("LongLogTag")
@SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Produces text such as
      // ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(actionId=<id>){recordSettingsName=<name>}.
      return "ActionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(actionId=" + getActionId() + "){"
          + "recordSettingsName=" + getRecordSettingsName()
          + "}";
    }
  }
}
