/*
 * Holds the single required String argument, "recordSettingsName", that the screen record settings
 * dialog receives. fromBundle validates an incoming Bundle, requiring the key and a non-null
 * String. toBundle writes the value back under the same key. Builder creates or copies an instance
 * while refusing null. Because every route into an instance checks for null, getRecordSettingsName
 * returns a non-null name for any instance obtained through fromBundle or Builder.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScreenRecordSettingsDialogFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
private ScreenRecordSettingsDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
private ScreenRecordSettingsDialogFragmentArgs(@SuppressWarnings("rawtypes") HashMap argumentsMap) {
    // Copies the builder's entries so the built arguments stay fixed when the builder is changed
    // later.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static ScreenRecordSettingsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScreenRecordSettingsDialogFragmentArgs __result = new ScreenRecordSettingsDialogFragmentArgs();
    // Sets the app's class loader on the bundle before reading from it; the value read here is a
    // plain String.
    bundle.setClassLoader(ScreenRecordSettingsDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recordSettingsName")) {
      String recordSettingsName;
      // getString yields null both when the key holds null and when it holds a value that is not a
      // String, so either case ends in the exception below.
      recordSettingsName = bundle.getString("recordSettingsName");
      if (recordSettingsName == null) {
        throw new IllegalArgumentException("Argument \"recordSettingsName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("recordSettingsName", recordSettingsName);
    } else {
      // No default is available, so a bundle without the key is rejected.
      throw new IllegalArgumentException("Required argument \"recordSettingsName\" is missing and does not have an android:defaultValue");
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
  @NonNull
  @SuppressLint("LongLogTag")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("recordSettingsName")) {
      String recordSettingsName = (String) arguments.get("recordSettingsName");
      // Written with putString under the key fromBundle reads, so toBundle followed by fromBundle
      // gives back an equal instance.
      __result.putString("recordSettingsName", recordSettingsName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @SuppressLint("LongLogTag")
  public int hashCode() {
    int __result = 1;
    // Example: for a name with String hash h, the result is 31 * 1 + h = 31 + h.
    __result = 31 * __result + (getRecordSettingsName() != null ? getRecordSettingsName().hashCode() : 0);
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
    ScreenRecordSettingsDialogFragmentArgs that = (ScreenRecordSettingsDialogFragmentArgs) object;
    // Presence of the key is compared before the values, which use a null-safe String equals.
    if (arguments.containsKey("recordSettingsName") != that.arguments.containsKey("recordSettingsName")) {
      return false;
    }
    if (getRecordSettingsName() != null ? !getRecordSettingsName().equals(that.getRecordSettingsName()) : that.getRecordSettingsName() != null) {
      return false;
    }
    return true;
  }

  @SuppressLint("LongLogTag")
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ScreenRecordSettingsDialogFragmentArgs{"
        + "recordSettingsName=" + getRecordSettingsName()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ScreenRecordSettingsDialogFragmentArgs original) {
      // Copies the entries of an existing instance so they can be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String recordSettingsName) {
      // @NonNull is only an annotation, so null is refused here explicitly; the same check guards
      // setRecordSettingsName below.
      if (recordSettingsName == null) {
        throw new IllegalArgumentException("Argument \"recordSettingsName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recordSettingsName", recordSettingsName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
    public ScreenRecordSettingsDialogFragmentArgs build() {
      ScreenRecordSettingsDialogFragmentArgs result = new ScreenRecordSettingsDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder setRecordSettingsName(@NonNull String recordSettingsName) {
      if (recordSettingsName == null) {
        throw new IllegalArgumentException("Argument \"recordSettingsName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recordSettingsName", recordSettingsName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("LongLogTag")
    public String getRecordSettingsName() {
      return (String) arguments.get("recordSettingsName");
    }
  }
}
