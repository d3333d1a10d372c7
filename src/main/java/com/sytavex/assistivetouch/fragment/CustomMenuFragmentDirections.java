/*
 * Supplies the two navigation targets reachable from the custom menu screen. Each is an
 * ActionOnlyNavDirections that carries only an action resource id and an empty argument bundle.
 * The private constructor keeps the class a holder of static factories.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytavex.assistivetouch.R;

public class CustomMenuFragmentDirections {
  private CustomMenuFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionCustomMenuFragmentToMainFragment2() {
    return new ActionOnlyNavDirections(R.id.action_customMenuFragment_to_mainFragment2);
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionCustomMenuFragmentToSelectionActionMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_customMenuFragment_to_selectionActionMenuFragment);
  }
}
