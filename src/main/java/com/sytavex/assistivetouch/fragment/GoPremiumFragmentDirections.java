/*
 * Offers one static factory that returns the action, with no arguments, leading from the premium
 * screen to the main screen.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytavex.assistivetouch.R;

public class GoPremiumFragmentDirections {
  private GoPremiumFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionGoPremiumFragmentToMainFragment2() {
    return new ActionOnlyNavDirections(R.id.action_goPremiumFragment_to_mainFragment2);
  }
}
