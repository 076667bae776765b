/*
 * Builds navigation requests for four actions: each nested class implements NavDirections and
 * pairs a fixed action id from R.id with a Bundle of arguments for the destination. Callers get an
 * instance only through the static factories, which take the required arguments, and may then
 * chain setters for optional ones before passing the object to navigation. Each instance keeps its
 * arguments in a private HashMap keyed by the same strings used in the Bundle. getArguments copies
 * them out and fills defaults for optional keys that were never set, while equals, hashCode and
 * toString read the same map plus the action id.
 */
package com.ixnotra.utils.bottomSheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor stops it from being instantiated.
 */
public class BottomSheetAssetComponentDirections {
    private BottomSheetAssetComponentDirections() {
    }

    /**
     * Both title-only factories pass the title to a nested constructor that throws
     * IllegalArgumentException on null, so the check happens at runtime as well as through the
     * annotation.
     */
    @NonNull
    public static ActionDialogToAddAsset actionDialogToAddAsset(
        @NonNull String dynamicTitle) {
        return new ActionDialogToAddAsset(dynamicTitle);
    }

    @NonNull
    public static ActionDialogToAddComponent actionDialogToAddComponent(
        @NonNull String dynamicTitle) {
        return new ActionDialogToAddComponent(dynamicTitle);
    }

    /**
     * The list goes into the map by reference, not as a copy, so changes the caller makes to it
     * before getArguments is called are included.
     */
    @NonNull
    public static ActionNavDashboardToNavQrCode actionNavDashboardToNavQrCode(
        @NonNull ArrayList qrCodeList) {
        return new ActionNavDashboardToNavQrCode(qrCodeList);
    }

    /**
     * Takes no arguments because QrCodeGuiD is optional; without setQrCodeGuiD the Bundle carries
     * a default instead.
     */
    @NonNull
    public static ActionNavDashboardToAddComponentFragment actionNavDashboardToAddComponentFragment(
        ) {
        return new ActionNavDashboardToAddComponentFragment();
    }

    public static class ActionDialogToAddAsset implements NavDirections {
        /**
         * Maps argument name to value; the key strings are the same literals getArguments writes
         * into the Bundle.
         */
        private final HashMap arguments = new HashMap();

        private ActionDialogToAddAsset(@NonNull String dynamicTitle) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
        }

        @NonNull
        public ActionDialogToAddAsset setDynamicTitle(@NonNull String dynamicTitle) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on every call; the title key is always present because the
            // constructor and the setter are the only writers and both put a non-null value, so no
            // default branch is needed.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("dynamicTitle")) {
                __result.putString("dynamicTitle", (String) this.arguments.get("dynamicTitle"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_dialog_to_AddAsset;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDynamicTitle() {
            return (String) arguments.get("dynamicTitle");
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
            ActionDialogToAddAsset that = (ActionDialogToAddAsset) object;
            // Key presence is compared before values, so two instances match only when the same
            // arguments were set and hold equal values; the action id is the same for every
            // instance of one class.
            if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
                return false;
            }
            if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each value into a running total with multiplier 31, counting null as 0; for
            // title "A" (hash 65) the result is 31 * (31 + 65) + actionId = 2976 + actionId. Key
            // presence is ignored, which stays consistent with equals because equal instances hold
            // equal values.
            result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDialogToAddAsset(actionId=" + getActionId() + "){"
                + "dynamicTitle=" + getDynamicTitle()
                + "}";
        }
    }

    public static class ActionDialogToAddComponent implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDialogToAddComponent(@NonNull String dynamicTitle) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
        }

        @NonNull
        public ActionDialogToAddComponent setDynamicTitle(@NonNull String dynamicTitle) {
            if (dynamicTitle == null) {
                throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dynamicTitle", dynamicTitle);
            return this;
        }

        @NonNull
        public ActionDialogToAddComponent setDeviceID(int deviceID) {
            // The int is boxed to Integer in the map; getArguments and getDeviceID unbox it again
            // with an (int) cast.
            this.arguments.put("deviceID", deviceID);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("dynamicTitle")) {
                __result.putString("dynamicTitle", (String) this.arguments.get("dynamicTitle"));
            }
            // An unset deviceID is still sent as 0, so the Bundle always holds this key.
            if (this.arguments.containsKey("deviceID")) {
                __result.putInt("deviceID", (int) this.arguments.get("deviceID"));
            } else {
                __result.putInt("deviceID", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_dialog_to_AddComponent;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDynamicTitle() {
            return (String) arguments.get("dynamicTitle");
        }

        /**
         * Returns 0 if setDeviceID was never called, matching what getArguments sends.
         * equals, hashCode and toString all go through this getter.
         */
        @SuppressWarnings("unchecked")
        public int getDeviceID() {
            if (!arguments.containsKey("deviceID")) {
                return 0;
            }
            return (int) arguments.get("deviceID");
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
            ActionDialogToAddComponent that = (ActionDialogToAddComponent) object;
            if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
                return false;
            }
            if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
                return false;
            }
            // Presence counts even though getDeviceID maps absence to 0: an instance given
            // setDeviceID(0) is not equal to one never given a deviceID, although both send the
            // same Bundle and produce the same hash.
            if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
                return false;
            }
            if (getDeviceID() != that.getDeviceID()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
            result = 31 * result + getDeviceID();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDialogToAddComponent(actionId=" + getActionId() + "){"
                + "dynamicTitle=" + getDynamicTitle()
                + ", deviceID=" + getDeviceID()
                + "}";
        }
    }

    public static class ActionNavDashboardToNavQrCode implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The map and Bundle key is QrCodeList with a capital Q, unlike the parameter name; the
         * error message names the key.
         */
        private ActionNavDashboardToNavQrCode(@NonNull ArrayList qrCodeList) {
            if (qrCodeList == null) {
                throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("QrCodeList", qrCodeList);
        }

        @NonNull
        public ActionNavDashboardToNavQrCode setScanType(@NonNull String scanType) {
            if (scanType == null) {
                throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ScanType", scanType);
            return this;
        }

        @NonNull
        public ActionNavDashboardToNavQrCode setQrCodeList(@NonNull ArrayList qrCodeList) {
            if (qrCodeList == null) {
                throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("QrCodeList", qrCodeList);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset ScanType is sent as "ScanAddAsset", but getScanType then returns null,
            // because it reads the map and not the Bundle.
            if (this.arguments.containsKey("ScanType")) {
                __result.putString("ScanType", (String) this.arguments.get("ScanType"));
            } else {
                __result.putString("ScanType", "ScanAddAsset");
            }
            if (this.arguments.containsKey("QrCodeList")) {
                ArrayList qrCodeList = (ArrayList) this.arguments.get("QrCodeList");
                // ArrayList does not implement Parcelable but does implement Serializable, so a
                // non-null list takes the putSerializable branch; its elements must then be
                // serializable for the Bundle to be written out.
                if (Parcelable.class.isAssignableFrom(ArrayList.class) || qrCodeList == null) {
                    __result.putParcelable("QrCodeList", Parcelable.class.cast(qrCodeList));
                } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                    __result.putSerializable("QrCodeList", Serializable.class.cast(qrCodeList));
                } else {
                    throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_dashboard_to_nav_qr_code;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getScanType() {
            return (String) arguments.get("ScanType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ArrayList getQrCodeList() {
            return (ArrayList) arguments.get("QrCodeList");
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
            ActionNavDashboardToNavQrCode that = (ActionNavDashboardToNavQrCode) object;
            if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
                return false;
            }
            if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
                return false;
            }
            if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
                return false;
            }
            // Lists are compared with ArrayList.equals, element by element, not by reference.
            if (getQrCodeList() != null ? !getQrCodeList().equals(that.getQrCodeList()) : that.getQrCodeList() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
            // The list's hash is computed from its current elements, so changing the list after
            // the instance is used as a hash key changes its hash.
            result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The list is printed through ArrayList.toString, so each element's own toString
            // appears.
            return "ActionNavDashboardToNavQrCode(actionId=" + getActionId() + "){"
                + "ScanType=" + getScanType()
                + ", QrCodeList=" + getQrCodeList()
                + "}";
        }
    }

    public static class ActionNavDashboardToAddComponentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Starts with an empty map; QrCodeGuiD is added only through setQrCodeGuiD.
         */
        private ActionNavDashboardToAddComponentFragment() {
        }

        @NonNull
        public ActionNavDashboardToAddComponentFragment setQrCodeGuiD(@NonNull String qrCodeGuiD) {
            if (qrCodeGuiD == null) {
                throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("QrCodeGuiD", qrCodeGuiD);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Without a call to setQrCodeGuiD the Bundle carries "abcd", while getQrCodeGuiD
            // returns null for the same instance.
            if (this.arguments.containsKey("QrCodeGuiD")) {
                __result.putString("QrCodeGuiD", (String) this.arguments.get("QrCodeGuiD"));
            } else {
                __result.putString("QrCodeGuiD", "abcd");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_dashboard_to_addComponentFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getQrCodeGuiD() {
            return (String) arguments.get("QrCodeGuiD");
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
            ActionNavDashboardToAddComponentFragment that = (ActionNavDashboardToAddComponentFragment) object;
            // An instance with no QrCodeGuiD is not equal to one set explicitly to "abcd", even
            // though both send the same Bundle.
            if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
                return false;
            }
            if (getQrCodeGuiD() != null ? !getQrCodeGuiD().equals(that.getQrCodeGuiD()) : that.getQrCodeGuiD() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavDashboardToAddComponentFragment(actionId=" + getActionId() + "){"
                + "QrCodeGuiD=" + getQrCodeGuiD()
                + "}";
        }
    }
}
