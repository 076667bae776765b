/*
 * Holds the single QrCodeGuiD argument of the add-component fragment: fromBundle reads it from an
 * incoming bundle and falls back to a fixed default, and toBundle writes it back out. The Builder
 * assembles the same arguments without a bundle, starting empty or from a copy of an existing
 * instance.
 */
package com.ixnotra.ui.addComponent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddComponentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddComponentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddComponentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddComponentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddComponentFragmentArgs __result = new AddComponentFragmentArgs();
    // Sets the class loader before reading, so values unparceled from the bundle resolve against
    // this app's classes.
    bundle.setClassLoader(AddComponentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QrCodeGuiD")) {
      String QrCodeGuiD;
      QrCodeGuiD = bundle.getString("QrCodeGuiD");
      // A key that is present but maps to null is rejected, while a missing key gets the default.
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QrCodeGuiD", QrCodeGuiD);
    } else {
      __result.arguments.put("QrCodeGuiD", "abcd");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQrCodeGuiD() {
    return (String) arguments.get("QrCodeGuiD");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch applies only to instances built by a Builder whose id was never set, since
    // fromBundle always stores the key.
    if (arguments.containsKey("QrCodeGuiD")) {
      String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
      __result.putString("QrCodeGuiD", QrCodeGuiD);
    } else {
      __result.putString("QrCodeGuiD", "abcd");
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
    AddComponentFragmentArgs that = (AddComponentFragmentArgs) object;
    // Equality counts whether the key was stored, so a fromBundle result and a Builder result
    // without an id differ even though both write the same default into their bundles.
    if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
      return false;
    }
    if (getQrCodeGuiD() != null ? !getQrCodeGuiD().equals(that.getQrCodeGuiD()) : that.getQrCodeGuiD() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddComponentFragmentArgs{"
        + "QrCodeGuiD=" + getQrCodeGuiD()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AddComponentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AddComponentFragmentArgs build() {
      // The new args copy the builder's map with putAll, so later setter calls on this builder do
      // not change args already built.
      AddComponentFragmentArgs result = new AddComponentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setQrCodeGuiD(@NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      return (String) arguments.get("QrCodeGuiD");
    }
  }
}
