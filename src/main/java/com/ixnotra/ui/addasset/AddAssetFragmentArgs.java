/*
 * Holds the arguments the add-asset fragment receives, either read from a navigation Bundle or
 * assembled with the nested Builder. fromBundle checks the single GUID argument and substitutes a
 * fixed fallback string when it is absent, so an instance made that way always has a value.
 * toBundle writes the value back with the same fallback. Instances have no mutators once built,
 * and equality depends only on the stored GUID and whether it is present.
 */
package com.ixnotra.ui.addasset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddAssetFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private AddAssetFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not affect an instance already built.
   */
  private AddAssetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddAssetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddAssetFragmentArgs __result = new AddAssetFragmentArgs();
    // Sets the class loader before reading so that values needing app classes can be unpacked from
    // the Bundle.
    bundle.setClassLoader(AddAssetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QrCodeGuiD")) {
      String QrCodeGuiD;
      QrCodeGuiD = bundle.getString("QrCodeGuiD");
      // A key that is present but mapped to null is an error, not a reason to use the fallback; a
      // Bundle made with putString and a null value throws here.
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
    // An unset GUID is written as the same fallback that fromBundle uses, so a round trip through
    // toBundle and fromBundle yields that string.
    if (arguments.containsKey("QrCodeGuiD")) {
      String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
      __result.putString("QrCodeGuiD", QrCodeGuiD);
    } else {
      __result.putString("QrCodeGuiD", "abcd");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddAssetFragmentArgs that = (AddAssetFragmentArgs) object;
    // Compares presence before value, so an instance holding the fallback differs from a
    // Builder-made one with no GUID.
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
    return "AddAssetFragmentArgs{"
        + "QrCodeGuiD=" + getQrCodeGuiD()
        + "}";
  }

  /**
   * Mutable counterpart used to create or copy arguments; the empty constructor is allowed because
   * the GUID has a fallback.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddAssetFragmentArgs original) {
      // Copies the original's values, so edits to the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddAssetFragmentArgs build() {
      AddAssetFragmentArgs result = new AddAssetFragmentArgs(arguments);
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
