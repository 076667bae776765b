/*
 * Carries one required navigation argument, a ComponentSensor under the key "ComponentSensor",
 * between a Bundle and typed access. fromBundle throws IllegalArgumentException when the key is
 * absent. The Builder's constructors either take the value up front or copy another instance's
 * map, so each construction path shown yields a map containing the key. toBundle writes the entry
 * back into a Bundle, choosing Parcelable or Serializable storage by the class's type.
 */
package com.ixnotra.ui.ptsWireless;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixnotra.ui.addComponent.requestData.ComponentSensor;

import java.io.Serializable;
import java.util.HashMap;

public class PtsWirelessFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. fromBundle and both Builder constructors put the
   * "ComponentSensor" entry into it.
   */
  private final HashMap arguments = new HashMap();

  private PtsWirelessFragmentArgs() {
  }

  private PtsWirelessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PtsWirelessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PtsWirelessFragmentArgs __result = new PtsWirelessFragmentArgs();
    // The class loader must be set before bundle.get below, so that the app's ComponentSensor
    // class can be unparcelled.
    bundle.setClassLoader(PtsWirelessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ComponentSensor")) {
      // Run-time type check: the else branch throws only when ComponentSensor implements neither
      // Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ComponentSensor.class) || Serializable.class.isAssignableFrom(ComponentSensor.class)) {
        // If the key is present but maps to null, bundle.get returns null, and that null is stored
        // as it is.
        ComponentSensor componentSensor = (ComponentSensor) bundle.get("ComponentSensor");
        __result.arguments.put("ComponentSensor", componentSensor);
      } else {
        throw new UnsupportedOperationException(ComponentSensor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This argument has no default, so a Bundle lacking the key is rejected instead of producing
      // an instance without it.
      throw new IllegalArgumentException("Required argument \"ComponentSensor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ComponentSensor getComponentSensor() {
    return (ComponentSensor) arguments.get("ComponentSensor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There is no else branch, so a missing entry would leave the Bundle empty. The construction
    // paths shown all put the key in.
    if (arguments.containsKey("ComponentSensor")) {
      ComponentSensor componentSensor = (ComponentSensor) arguments.get("ComponentSensor");
      // A null value goes through putParcelable, because casting null to Parcelable succeeds.
      if (Parcelable.class.isAssignableFrom(ComponentSensor.class) || componentSensor == null) {
        __result.putParcelable("ComponentSensor", Parcelable.class.cast(componentSensor));
      } else if (Serializable.class.isAssignableFrom(ComponentSensor.class)) {
        __result.putSerializable("ComponentSensor", Serializable.class.cast(componentSensor));
      } else {
        throw new UnsupportedOperationException(ComponentSensor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PtsWirelessFragmentArgs that = (PtsWirelessFragmentArgs) object;
    // Key presence is compared first: two instances differ if only one of them has the entry.
    if (arguments.containsKey("ComponentSensor") != that.arguments.containsKey("ComponentSensor")) {
      return false;
    }
    if (getComponentSensor() != null ? !getComponentSensor().equals(that.getComponentSensor()) : that.getComponentSensor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value gives 31 * 1 + 0 = 31. Otherwise the result is 31 plus the sensor's hashCode,
    // with int overflow wrapping around.
    result = 31 * result + (getComponentSensor() != null ? getComponentSensor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PtsWirelessFragmentArgs{"
        + "ComponentSensor=" + getComponentSensor()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Requiring the value here means build() cannot produce an instance whose map lacks the key.
     */
    public Builder(@NonNull ComponentSensor componentSensor) {
      this.arguments.put("ComponentSensor", componentSensor);
    }

    public Builder(PtsWirelessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PtsWirelessFragmentArgs build() {
      // The constructor copies the map, so later setComponentSensor calls do not change instances
      // already built.
      PtsWirelessFragmentArgs result = new PtsWirelessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setComponentSensor(@NonNull ComponentSensor componentSensor) {
      this.arguments.put("ComponentSensor", componentSensor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ComponentSensor getComponentSensor() {
      return (ComponentSensor) arguments.get("ComponentSensor");
    }
  }
}
