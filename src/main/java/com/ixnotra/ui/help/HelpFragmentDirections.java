/*
 * Static holder for the help screen's navigation action, which carries only an action id and no
 * arguments; the private constructor blocks instances.
 */
package com.ixnotra.ui.help;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

public class HelpFragmentDirections {
  private HelpFragmentDirections() {
  }

  public static NavDirections actionNavHelpSelf() {
    return new ActionOnlyNavDirections(R.id.action_nav_help_self);
  }
}
