/*
 * Holds the navigation arguments of the QR scan screen in a map keyed by argument name, "ScanType"
 * holding a String and "QrCodeList" an ArrayList. fromBundle reads them from a Bundle, giving
 * ScanType the default "ScanQrCode" and requiring QrCodeList, and toBundle writes them back. The
 * Builder starts either from the required list or from a copy of existing arguments and ends in
 * build(), which copies its map into a new instance. Every instance holds a QrCodeList entry,
 * since each creation path either stores one or throws.
 */
package com.ixnotra.ui.scanQrCode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ScanQrCodeFragmentArgs implements NavArgs {
  /**
   * Values are read back by the getters with unchecked casts, so only a String may be stored under
   * "ScanType" and only an ArrayList under "QrCodeList".
   */
  @SuppressWarnings("unused")
  @NonNull
  private final HashMap arguments = new HashMap();

  private ScanQrCodeFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private ScanQrCodeFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ScanQrCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanQrCodeFragmentArgs __result = new ScanQrCodeFragmentArgs();
    // Gives the Bundle this class's loader so that app-defined classes inside the list can be
    // unmarshalled when the value is read.
    bundle.setClassLoader(ScanQrCodeFragmentArgs.class.getClassLoader());
    // ScanType is optional: when absent it becomes "ScanQrCode", but a key that is present with a
    // null value throws IllegalArgumentException.
    if (bundle.containsKey("ScanType")) {
      String ScanType;
      ScanType = bundle.getString("ScanType");
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ScanType", ScanType);
    } else {
      __result.arguments.put("ScanType", "ScanQrCode");
    }
    // QrCodeList is required: a missing key or a null value throws IllegalArgumentException, so a
    // successful result always holds a non-null list.
    if (bundle.containsKey("QrCodeList")) {
      ArrayList qrCodeList;
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
        // The list is read untyped through bundle.get and cast; the types of its elements are not
        // checked here.
        qrCodeList = (ArrayList) bundle.get("QrCodeList");
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (qrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QrCodeList", qrCodeList);
    } else {
      throw new IllegalArgumentException("Required argument \"QrCodeList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getScanType() {
    return (String) arguments.get("ScanType");
  }

  @SuppressWarnings("unused")
  @NonNull
  public ArrayList getQrCodeList() {
    return (ArrayList) arguments.get("QrCodeList");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance built without setScanType has no ScanType entry; the default "ScanQrCode" is
    // still written, so a round trip through fromBundle fills the entry in.
    if (arguments.containsKey("ScanType")) {
      String ScanType = (String) arguments.get("ScanType");
      __result.putString("ScanType", ScanType);
    } else {
      __result.putString("ScanType", "ScanQrCode");
    }
    if (arguments.containsKey("QrCodeList")) {
      ArrayList qrCodeList = (ArrayList) arguments.get("QrCodeList");
      // ArrayList is Serializable but not Parcelable, so a non-null list is stored with
      // putSerializable, and fromBundle reads it back with bundle.get.
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || qrCodeList == null) {
        __result.putParcelable("QrCodeList", (Parcelable) Parcelable.class.cast(qrCodeList));
      } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
        __result.putSerializable("QrCodeList", (Serializable) Serializable.class.cast(qrCodeList));
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScanQrCodeFragmentArgs that = (ScanQrCodeFragmentArgs) object;
    // Key presence is compared as well as values: an instance with no ScanType entry is unequal to
    // one holding "ScanQrCode", even though both produce the same Bundle.
    if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
      return false;
    }
    if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
      return false;
    }
    if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
      return false;
    }
    if (getQrCodeList() != null ? !getQrCodeList().equals(that.getQrCodeList()) : that.getQrCodeList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two values with the multiplier 31, a missing entry counting as 0; with both
    // absent the result is 31 * (31 * 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
    result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanQrCodeFragmentArgs{"
        + "ScanType=" + getScanType()
        + ", QrCodeList=" + getQrCodeList()
        + "}";
  }

  /**
   * Builds or edits an argument set; the required list must come through a constructor, while
   * ScanType is optional and gets no default until toBundle runs.
   */
  @SuppressWarnings("unused")
  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public Builder(@NonNull ScanQrCodeFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull ArrayList QrCodeList) {
      // Rejecting a null here means every builder map holds a non-null QrCodeList before build()
      // can be called.
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    @SuppressWarnings("unused")
    public ScanQrCodeFragmentArgs build() {
      // Each build() copies the map, so reusing the builder afterwards leaves results it returned
      // earlier unchanged.
      ScanQrCodeFragmentArgs result = new ScanQrCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      // Returning this lets setter calls be chained before build().
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setQrCodeList(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getScanType() {
      // Returns null when neither setScanType nor the copied original supplied a ScanType.
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unused")
    @NonNull
    public ArrayList getQrCodeList() {
      return (ArrayList) arguments.get("QrCodeList");
    }
  }
}
