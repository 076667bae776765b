/*
 * Holds the arguments the component-add screen receives. fromBundle reads them out of a navigation
 * Bundle into a private HashMap, the getters read that map, and toBundle writes it back.
 * dynamicTitle is required and must be non-null, while deviceID is optional and defaults to 0.
 * Builder starts or copies a map of its own and hands it to the private map constructor, which
 * copies it again, so later builder changes do not alter a built instance.
 */
package com.ixnotra.ui.addComponent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ComponentAddFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ComponentAddFragmentArgs() {
  }

  private ComponentAddFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ComponentAddFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComponentAddFragmentArgs __result = new ComponentAddFragmentArgs();
    // Sets the class loader before any read, as Bundle needs one to unparcel custom types; only a
    // String and an int are read here.
    bundle.setClassLoader(ComponentAddFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both end in IllegalArgumentException, with different
    // messages.
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dynamicTitle", dynamicTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceID")) {
      int deviceID;
      deviceID = bundle.getInt("deviceID");
      __result.arguments.put("deviceID", deviceID);
    } else {
      // An absent deviceID is stored as 0, so after fromBundle getDeviceID always has a value to
      // unbox.
      __result.arguments.put("deviceID", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDynamicTitle() {
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  public int getDeviceID() {
    return (int) arguments.get("deviceID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dynamicTitle")) {
      String dynamicTitle = (String) arguments.get("dynamicTitle");
      __result.putString("dynamicTitle", dynamicTitle);
    }
    if (arguments.containsKey("deviceID")) {
      int deviceID = (int) arguments.get("deviceID");
      __result.putInt("deviceID", deviceID);
    } else {
      // Writes 0 when deviceID is absent, matching the fromBundle default. An instance read from a
      // Bundle without deviceID comes back out with deviceID 0.
      __result.putInt("deviceID", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComponentAddFragmentArgs that = (ComponentAddFragmentArgs) object;
    if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
      return false;
    }
    if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
      return false;
    }
    if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
      return false;
    }
    if (getDeviceID() != that.getDeviceID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    // The int is added as is after multiplying by 31, so a deviceID of 5 adds 5 to 31 times the
    // title term.
    result = 31 * result + getDeviceID();
    return result;
  }

  @Override
  public String toString() {
    return "ComponentAddFragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + ", deviceID=" + getDeviceID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ComponentAddFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only the required title is stored; deviceID stays absent until setDeviceID is called.
     */
    public Builder(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ComponentAddFragmentArgs build() {
      // The constructor copies this map, so the builder can keep changing and be reused for
      // further build calls without affecting earlier results.
      ComponentAddFragmentArgs result = new ComponentAddFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public Builder setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      return (int) arguments.get("deviceID");
    }
  }
}
