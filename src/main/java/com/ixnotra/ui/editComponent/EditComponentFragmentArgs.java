/*
 * Converts the single required "GearBoxData" argument of the component editing screen between an
 * Android Bundle and a typed object. fromBundle reads it from an incoming Bundle, toBundle writes
 * it back, and the nested Builder assembles an instance from a GearBoxData or from existing
 * arguments. Every path uses one key string and keeps the value in a private map, and equals and
 * hashCode compare only that value.
 */
package com.ixnotra.ui.editComponent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixnotra.ui.componentDetail.responseData.GearBoxData;

import java.io.Serializable;
import java.util.HashMap;

public class EditComponentFragmentArgs implements NavArgs {
    /**
     * Holds the one argument under the key "GearBoxData"; reads cast the raw map value back to
     * GearBoxData.
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private EditComponentFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EditComponentFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static EditComponentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditComponentFragmentArgs __result = new EditComponentFragmentArgs();
        // The class loader is set before reading so the Bundle can rebuild GearBoxData, a class
        // from this app, when it unpacks the value.
        bundle.setClassLoader(EditComponentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("GearBoxData")) {
            // Stops with an exception if GearBoxData is neither Parcelable nor Serializable, the
            // only kinds of value this code reads from or writes to a Bundle.
            if (!Parcelable.class.isAssignableFrom(GearBoxData.class) && !Serializable.class.isAssignableFrom(GearBoxData.class)) {
                throw new UnsupportedOperationException(GearBoxData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            GearBoxData gearBoxData = (GearBoxData) bundle.get("GearBoxData");
            __result.arguments.put("GearBoxData", gearBoxData);
        } else {
            // A missing key is an error because the argument has no default value to fall back on.
            throw new IllegalArgumentException("Required argument \"GearBoxData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public GearBoxData getGearBoxData() {
        return (GearBoxData) arguments.get("GearBoxData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("GearBoxData")) {
            GearBoxData gearBoxData = (GearBoxData) arguments.get("GearBoxData");
            // A null value takes this branch whatever GearBoxData implements, and Class.cast(null)
            // yields null, so the key is written with a null entry.
            if (Parcelable.class.isAssignableFrom(GearBoxData.class) || gearBoxData == null) {
                __result.putParcelable("GearBoxData", (Parcelable) Parcelable.class.cast(gearBoxData));
            } else if (Serializable.class.isAssignableFrom(GearBoxData.class)) {
                __result.putSerializable("GearBoxData", (Serializable) Serializable.class.cast(gearBoxData));
            } else {
                throw new UnsupportedOperationException(GearBoxData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditComponentFragmentArgs that = (EditComponentFragmentArgs) object;
        // Instances that differ in whether the key is present are unequal before their values are
        // compared.
        if (arguments.containsKey("GearBoxData") != that.arguments.containsKey("GearBoxData")) {
            return false;
        }
        return getGearBoxData() != null ? getGearBoxData().equals(that.getGearBoxData()) : that.getGearBoxData() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the value's hashCode, or 31 when the value is null.
        result = 31 * result + (getGearBoxData() != null ? getGearBoxData().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "EditComponentFragmentArgs{"
                + "GearBoxData=" + getGearBoxData()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull GearBoxData GearBoxData) {
            this.arguments.put("GearBoxData", GearBoxData);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EditComponentFragmentArgs original) {
            // Copies the map entries only, so the new Builder shares the same GearBoxData object
            // as the original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public EditComponentFragmentArgs build() {
            // The constructor copies the Builder's map, so later setGearBoxData calls do not
            // change instances already built.
            EditComponentFragmentArgs result = new EditComponentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setGearBoxData(@NonNull GearBoxData GearBoxData) {
            this.arguments.put("GearBoxData", GearBoxData);
            return this;
        }

        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @NonNull
        public GearBoxData getGearBoxData() {
            return (GearBoxData) arguments.get("GearBoxData");
        }
    }
}
