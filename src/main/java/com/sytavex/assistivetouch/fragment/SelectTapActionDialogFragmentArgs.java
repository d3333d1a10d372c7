/*
 * Holds the one required String argument, "selectTapMenuItemName", received by the tap action
 * selection dialog. fromBundle reads it from the incoming Bundle and throws when the key is
 * missing or yields null. toBundle puts it back under the same key. Builder builds or copies an
 * instance under the same null rule. The key matches the one MainFragmentDirections writes in its
 * tap action directions, which is how the name chosen on the main screen reaches this dialog.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectTapActionDialogFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
private SelectTapActionDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
private SelectTapActionDialogFragmentArgs(@SuppressWarnings("rawtypes") HashMap argumentsMap) {
    // Copying here detaches the instance from the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static SelectTapActionDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectTapActionDialogFragmentArgs __result = new SelectTapActionDialogFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(SelectTapActionDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectTapMenuItemName")) {
      String selectTapMenuItemName;
      // Returns null for a key mapped to null or to a non-String value, and both are rejected
      // next.
      selectTapMenuItemName = bundle.getString("selectTapMenuItemName");
      if (selectTapMenuItemName == null) {
        throw new IllegalArgumentException("Argument \"selectTapMenuItemName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectTapMenuItemName", selectTapMenuItemName);
    } else {
      // A missing key fails at once, since the argument has no default value.
      throw new IllegalArgumentException("Required argument \"selectTapMenuItemName\" is missing and does not have an android:defaultValue");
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
  @NonNull
  @SuppressLint("LongLogTag")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectTapMenuItemName")) {
      String selectTapMenuItemName = (String) arguments.get("selectTapMenuItemName");
      // Stored with putString so that fromBundle can read it back with getString.
      __result.putString("selectTapMenuItemName", selectTapMenuItemName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @SuppressLint("LongLogTag")
  public int hashCode() {
    int __result = 1;
    // Example: a name with String hash h gives 31 * 1 + h = 31 + h.
    __result = 31 * __result + (getSelectTapMenuItemName() != null ? getSelectTapMenuItemName().hashCode() : 0);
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
    SelectTapActionDialogFragmentArgs that = (SelectTapActionDialogFragmentArgs) object;
    if (arguments.containsKey("selectTapMenuItemName") != that.arguments.containsKey("selectTapMenuItemName")) {
      return false;
    }
    // Null-safe String comparison after the key-presence check, so two instances with equal names
    // are equal.
    if (getSelectTapMenuItemName() != null ? !getSelectTapMenuItemName().equals(that.getSelectTapMenuItemName()) : that.getSelectTapMenuItemName() != null) {
      return false;
    }
    return true;
  }

  @SuppressLint("LongLogTag")
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SelectTapActionDialogFragmentArgs{"
        + "selectTapMenuItemName=" + getSelectTapMenuItemName()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SelectTapActionDialogFragmentArgs original) {
      // Copies the existing arguments so the builder can change them without affecting the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String selectTapMenuItemName) {
      // Rejects null explicitly, since @NonNull is not checked at run time;
      // setSelectTapMenuItemName repeats the check.
      if (selectTapMenuItemName == null) {
        throw new IllegalArgumentException("Argument \"selectTapMenuItemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectTapMenuItemName", selectTapMenuItemName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
    public SelectTapActionDialogFragmentArgs build() {
      // build() can be called repeatedly; each call returns a new instance with its own copy of
      // the current map.
      SelectTapActionDialogFragmentArgs result = new SelectTapActionDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder setSelectTapMenuItemName(@NonNull String selectTapMenuItemName) {
      if (selectTapMenuItemName == null) {
        throw new IllegalArgumentException("Argument \"selectTapMenuItemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectTapMenuItemName", selectTapMenuItemName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public String getSelectTapMenuItemName() {
      return (String) arguments.get("selectTapMenuItemName");
    }
  }
}
