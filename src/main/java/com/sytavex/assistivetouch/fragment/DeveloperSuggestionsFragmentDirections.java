/*
 * Offers one static factory for the single navigation step out of the developer suggestions
 * screen: an ActionOnlyNavDirections built from its action id, carrying no arguments.
 */
package com.sytavex.assistivetouch.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytavex.assistivetouch.R;

public class DeveloperSuggestionsFragmentDirections {
  private DeveloperSuggestionsFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
@SuppressLint("LongLogTag")
  public static NavDirections actionDeveloperSuggestionsFragmentToMainFragment2() {
    return new ActionOnlyNavDirections(R.id.action_developerSuggestionsFragment_to_mainFragment2);
  }
}
