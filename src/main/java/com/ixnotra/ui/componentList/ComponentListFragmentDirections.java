/*
 * Supplies the navigation action from the component list screen to the component detail screen;
 * the action carries only its resource id and no arguments.
 */
package com.ixnotra.ui.componentList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

public class ComponentListFragmentDirections {
  private ComponentListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionComponentListFragmentToComponentDetailFragment() {
        ActionOnlyNavDirections result = new ActionOnlyNavDirections(R.id.action_componentListFragment_to_componentDetailFragment);
    return result;
  }
}
