/*
 * Wraps the action id R.id.action_onBoarding_to_login in an ActionOnlyNavDirections, which names a
 * navigation action but carries no arguments.
 */
package com.ixnotra.ui.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

public class OnBoardingFragmentDirections {
  private OnBoardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOnBoardingToLogin() {
    return new ActionOnlyNavDirections(R.id.action_onBoarding_to_login);
  }
}
