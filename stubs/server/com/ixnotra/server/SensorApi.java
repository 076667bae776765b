/*
 * Part of the stand-in backend (see ReplacementServer): a sensor's binding (deviceauthorization)
 * and its readings (GetMeters, PostMeters, PostTimedomain, PostFFTs).
 *
 * Readings are kept per sensor in three lists of the server's data, newest last, each row with
 * "SensorId" (int), "MacId" and "Time" ("yyyy-MM-dd'T'HH:mm:ss", the app's "yyyy-MM-dd HH:mm:ss"
 * made so); the uploads are accepted under both sets of field names the app has used, stored under
 * the declared ones:
 *   meters       {SensorId, MacId, Time, Axial, Radial, Horizontal, SurfaceTemp, ProbeTemp, Battery (volts)}
 *                RMS velocities per axis (X = Axial, Y = Radial, Z = Horizontal) and temperatures.
 *   timeDomains  {SensorId, MacId, Time, Batt, ChipTemp, ProbeTemp, SampleTime[],
 *                 Value_X_Axis[], Value_Y_Axis[], Value_Z_Axis[]}   one waveform of all three axes.
 *   ffts         {SensorId, MacId, Time, Axis ("X"|"Y"|"Z"), Bat, ChipTemp, ProbeTemp,
 *                 Frequency[] (Hz), Value_Velocity[], Value_Acceleration[]}   one spectrum of one axis.
 * GetMeters reads the health status from the alert limits that PostAlertConfig stores (TrendsApi.status).
 */
package com.ixnotra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.ixnotra.server.ReplacementServer.GSON;
import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.str;
import static com.ixnotra.server.ReplacementServer.text;

final class SensorApi {

    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /** Battery volts -> percent, piecewise linear through the app's own battery steps. */
    private static final double[][] BATTERY = {{2.5, 0}, {2.7, 30}, {3.0, 60}, {3.3, 100}};

    private SensorApi() {
    }

    static void register(ReplacementServer server) {
        server.route("GET", "/api/AssetAPI/deviceauthorization", true, request -> {
            JsonObject sensor = byMac(server, request.param("Macid"));
            JsonObject binding = sensor == null ? null : binding(server, sensor);
            if (binding == null || !request.ownsCustomer(str(binding, "CustomerID"))) {
                return envelope(null, "No sensor with this MAC id is registered to your enterprises.");
            }
            JsonArray result = new JsonArray();
            result.add(binding);
            return Reply.ok(result);
        });
        server.route("POST", "/api/GKSensorAPI/GetMeters", true, request -> {
            String id = request.body.isJsonObject() ? text(request.json(), "SensorId") : request.param("SensorId");
            JsonObject latest = null;
            for (JsonElement e : server.list("meters")) {
                if (String.valueOf(e.getAsJsonObject().get("SensorId")).equals(id)) latest = e.getAsJsonObject();
            }
            if (latest == null) return envelope(null, "No readings stored for this sensor yet.");
            JsonObject result = latest.deepCopy();
            result.remove("SensorId");
            result.addProperty("Battery", percent(latest.get("Battery").getAsDouble()));
            result.addProperty("Status", TrendsApi.status(server, id, latest));
            return Reply.ok(result);
        });
        server.route("POST", "/api/GKSensorAPI/PostMeters", true, request -> {
            JsonObject body = request.json();
            JsonObject row = reading(server, body);
            if (row == null) return Reply.error(400, "No stored sensor has this SensorId or MacId.");
            String[][] names = {{"Axial", "AxialTemp"}, {"Radial", "RadialTemp"}, {"Horizontal", "HorizontalTemp"},
                    {"SurfaceTemp", "SurfaceTemp"}, {"ProbeTemp", "ProbeTemp"}, {"Battery", "Battery_Voltage"}};
            for (String[] name : names) {
                JsonElement value = first(body, name);
                if (value == null) return Reply.error(400, "The reading " + name[0] + " is missing.");
                row.addProperty(name[0], value.getAsDouble());
            }
            server.list("meters").add(row);
            return Reply.ok(1);
        });
        server.route("POST", "/api/GKSensorAPI/PostTimedomain", true, request -> {
            JsonObject body = request.json();
            JsonObject row = reading(server, body);
            if (row == null) return Reply.error(400, "No stored sensor has this SensorId or MacId.");
            copyNumber(body, row, "Batt", "BatteryVoltage");
            copyNumber(body, row, "ChipTemp", "SurfaceTemp");
            copyNumber(body, row, "ProbeTemp", "ProbeTemp");
            String[][] series = {{"SampleTime", "SampleRate"}, {"Value_X_Axis", "ValueX"},
                    {"Value_Y_Axis", "ValueY"}, {"Value_Z_Axis", "ValueZ"}};
            for (String[] name : series) row.add(name[0], numbers(first(body, name)));
            server.list("timeDomains").add(row);
            return Reply.ok(1);
        });
        server.route("POST", "/api/GKSensorAPI/PostFFTs", true, request -> {
            JsonObject body = request.json();
            JsonObject row = reading(server, body);
            String axis = text(body, "Axis");
            if (row == null) return Reply.error(400, "No stored sensor has this SensorId or MacId.");
            if (axis == null || !axis.matches("[XYZ]")) return Reply.error(400, "Axis must be X, Y or Z.");
            row.addProperty("Axis", axis);
            copyNumber(body, row, "Bat", "BatteryVoltage");
            copyNumber(body, row, "ChipTemp", "SurfaceTemp");
            copyNumber(body, row, "ProbeTemp", "ProbeTemp");
            row.add("Frequency", numbers(first(body, "Frequency", "X_Amplitude")));
            row.add("Value_Velocity", numbers(first(body, "Value_Velocity", "Y_Amplitude")));
            row.add("Value_Acceleration", numbers(first(body, "Value_Acceleration", "SampleRate")));
            if (row.getAsJsonArray("Frequency").size() != row.getAsJsonArray("Value_Velocity").size()) {
                return Reply.error(400, "Frequency and Value_Velocity differ in length.");
            }
            server.list("ffts").add(row);
            return Reply.ok(1);
        });
    }

    /** The app's envelope with a null or empty result and a message for the user. */
    static Reply envelope(Object result, String userMessage) {
        JsonObject envelope = GSON.toJsonTree(Reply.ok(result).body).getAsJsonObject();
        envelope.addProperty("UserMessage", userMessage);
        return Reply.plain(envelope);
    }

    /** The stored sensor with this MAC id (case and separators aside), or null. */
    static JsonObject byMac(ReplacementServer server, String mac) {
        String wanted = mac == null ? "" : mac.replaceAll("[:-]", "");
        for (JsonElement e : server.list("sensors")) {
            JsonObject sensor = e.getAsJsonObject();
            String macId = text(sensor, "MacId");
            if (!wanted.isEmpty() && macId != null && macId.replaceAll("[:-]", "").equalsIgnoreCase(wanted)
                    && !(sensor.has("MarkedForDeletion") && sensor.get("MarkedForDeletion").getAsBoolean())) {
                return sensor;
            }
        }
        return null;
    }

    /** Where a sensor is fitted: its asset (directly or through its component) and component. */
    static JsonObject binding(ReplacementServer server, JsonObject sensor) {
        int componentId = field(sensor, "ComponentId") == null ? 0 : field(sensor, "ComponentId").getAsInt();
        JsonObject component = componentId == 0 ? null : byId(server.list("components"), "ComponentID", componentId);
        int assetId = field(sensor, "AssetId") == null ? 0 : field(sensor, "AssetId").getAsInt();
        if (assetId == 0 && component != null) assetId = field(component, "DeviceID").getAsInt();
        JsonObject asset = byId(server.list("assets"), "DeviceID", assetId);
        if (asset == null) return null;
        JsonObject binding = new JsonObject();
        binding.addProperty("AssetDesc", text(asset, "AssetDesc"));
        binding.addProperty("AssetId", assetId);
        binding.addProperty("ComponentId", componentId);
        binding.addProperty("ComponentName", component == null ? "" : text(component, "ComponentName"));
        binding.addProperty("CustomerID", field(asset, "CustomerID").getAsInt());
        String installed = component == null ? null : text(component, "InstDate");
        binding.addProperty("InstallationDate", installed != null ? installed : str(sensor, "CreatedOn"));
        binding.addProperty("MacID", text(sensor, "MacId"));
        binding.addProperty("Qrcode", str(sensor, "Qrcode"));
        binding.addProperty("SensorId", field(sensor, "SensorID").getAsInt());
        binding.addProperty("SensorName", str(sensor, "SensorName"));
        binding.addProperty("SensorTypeId", field(sensor, "SensorTypeID").getAsInt());
        return binding;
    }

    /**
     * A new reading row for the sensor an upload names by SensorId or else by
     * MacId ("MacAddress"), with its time; null when it names no stored sensor.
     */
    static JsonObject reading(ReplacementServer server, JsonObject body) {
        JsonElement id = first(body, "SensorId");
        JsonElement mac = first(body, "MacId", "MacAddress");
        JsonObject sensor = null;
        if (id != null && id.getAsString().matches("\\d+")) {
            sensor = byId(server.list("sensors"), "SensorID", id.getAsInt());
        }
        if (sensor == null && mac != null) sensor = byMac(server, mac.getAsString());
        if (sensor == null) return null;
        JsonObject row = new JsonObject();
        row.addProperty("SensorId", field(sensor, "SensorID").getAsInt());
        row.addProperty("MacId", mac != null ? mac.getAsString() : text(sensor, "MacId"));
        JsonElement time = first(body, "Time", "TimeStamp");
        row.addProperty("Time", time(time == null ? null : time.getAsString()));
        return row;
    }

    /** The time in the server's form; now when the app sent none it can read. */
    static String time(String sent) {
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm:ss"}) {
            try {
                if (sent != null) return new SimpleDateFormat(TIME, Locale.ENGLISH).format(
                        new SimpleDateFormat(pattern, Locale.ENGLISH).parse(sent));
            } catch (ParseException e) {
                // try the next form
            }
        }
        return new SimpleDateFormat(TIME, Locale.ENGLISH).format(new Date());
    }

    /** The first of these members that is present, whatever the case of its name. */
    static JsonElement first(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement value = field(object, name);
            if (value != null) return value;
        }
        return null;
    }

    private static void copyNumber(JsonObject from, JsonObject to, String name, String otherName) {
        JsonElement value = first(from, name, otherName);
        to.addProperty(name, value == null ? 0 : value.getAsDouble());
    }

    /** A list of numbers, also when they came as strings; empty when absent. */
    private static JsonArray numbers(JsonElement values) {
        JsonArray result = new JsonArray();
        if (values != null) {
            for (JsonElement value : values.getAsJsonArray()) result.add(value.getAsDouble());
        }
        return result;
    }

    static int percent(double volts) {
        if (volts <= BATTERY[0][0]) return 0;
        for (int i = 1; i < BATTERY.length; i++) {
            if (volts <= BATTERY[i][0]) {
                double share = (volts - BATTERY[i - 1][0]) / (BATTERY[i][0] - BATTERY[i - 1][0]);
                return (int) Math.round(BATTERY[i - 1][1] + share * (BATTERY[i][1] - BATTERY[i - 1][1]));
            }
        }
        return 100;
    }
}
