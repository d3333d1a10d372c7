/*
 * Holds the arguments passed to the custom menu screen: a single MenuItem, possibly null, stored
 * under the key "menuItem". fromBundle reads it from an incoming Bundle and fails if the key is
 * absent. toBundle writes it back out. Builder creates or copies an instance and fills the same
 * key. Every path that produces an instance puts the key, so the map always holds that one entry.
 * Equality, hashing and toString all read the item through getMenuItem.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.sytavex.assistivetouch.model.MenuItem;

import java.io.Serializable;
import java.util.HashMap;

public class CustomMenuFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
private CustomMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
private CustomMenuFragmentArgs(@SuppressWarnings("rawtypes") HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static CustomMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomMenuFragmentArgs __result = new CustomMenuFragmentArgs();
    // Points the bundle at this app's class loader so that a MenuItem stored in it can be
    // unmarshalled.
    bundle.setClassLoader(CustomMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("menuItem")) {
      // This is checked at run time. The item is read only if MenuItem is Parcelable or
      // Serializable; otherwise the read is refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MenuItem.class) || Serializable.class.isAssignableFrom(MenuItem.class)) {
        // A key that is present but holds null yields a null item, which is accepted. A value of
        // another type fails here with ClassCastException.
        MenuItem menuItem = (MenuItem) bundle.get("menuItem");
        __result.arguments.put("menuItem", menuItem);
      } else {
        throw new UnsupportedOperationException(MenuItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The key is required, so a bundle without it is rejected rather than given a default.
      throw new IllegalArgumentException("Required argument \"menuItem\" is missing and does not have an android:defaultValue");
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
  @NonNull
  @SuppressLint("LongLogTag")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("menuItem")) {
      MenuItem menuItem = (MenuItem) arguments.get("menuItem");
      // A null item takes the Parcelable branch, so it is still written under the key as a null
      // Parcelable, whatever MenuItem implements.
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
  @Override
  @SuppressLint("LongLogTag")
  public int hashCode() {
    int __result = 1;
    // Example: a null item gives 31 * 1 + 0 = 31; any other item gives 31 plus the item's own
    // hash.
    __result = 31 * __result + (getMenuItem() != null ? getMenuItem().hashCode() : 0);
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
    CustomMenuFragmentArgs that = (CustomMenuFragmentArgs) object;
    // Compares whether each side holds the key before comparing the values with a null-safe
    // equals.
    if (arguments.containsKey("menuItem") != that.arguments.containsKey("menuItem")) {
      return false;
    }
    if (getMenuItem() != null ? !getMenuItem().equals(that.getMenuItem()) : that.getMenuItem() != null) {
      return false;
    }
    return true;
  }

  @SuppressLint("LongLogTag")
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "CustomMenuFragmentArgs{"
        + "menuItem=" + getMenuItem()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CustomMenuFragmentArgs original) {
      // Starts from a copy of an existing instance's arguments, so setters here do not change that
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable MenuItem menuItem) {
      this.arguments.put("menuItem", menuItem);
    }

    @NonNull
    @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
    public CustomMenuFragmentArgs build() {
      // The constructor copies the map, so setMenuItem calls made after build() affect only later
      // builds.
      CustomMenuFragmentArgs result = new CustomMenuFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder setMenuItem(@Nullable MenuItem menuItem) {
      this.arguments.put("menuItem", menuItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @SuppressLint("LongLogTag")
    public MenuItem getMenuItem() {
      return (MenuItem) arguments.get("menuItem");
    }
  }
}
