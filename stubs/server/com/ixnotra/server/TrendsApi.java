/*
 * Part of the stand-in backend (see ReplacementServer): a sensor's trends and its alert settings.
 *
 * Readings it reads: the lists "meters", "timeDomains" and "ffts" of GK and Banner sensors (what
 * PostMeters, PostTimedomain and PostFFTs store: objects with SensorId and Time plus the posted
 * fields, e.g. Axial/Radial/Horizontal/SurfaceTemp/ProbeTemp, SampleTime/Value_X_Axis..., Axis/
 * Frequency/Value_Velocity), and "ptsReadings" of PTS wireless sensors (SensorId, Time, ReceiptID,
 * Vert, Axial, Horiz, Temperature). Times are read as yyyy-MM-dd HH:mm:ss or yyyy-MM-dd'T'HH:mm:ss
 * and always sent as yyyy-MM-dd'T'HH:mm:ss.
 *
 * Alert limits live in "alertConfigs": WarningConfig-shaped rows {AlertTypeID, DeviceId (sensor id
 * as text), DeviceType, Duration, Enabled, Max, Message, Min, ParamType, CustomerID, SensorType},
 * one per (DeviceId, ParamType, AlertTypeID). A GK row (AlertTypeID 1) holds the alarm in Max and
 * the warning in Min; a PTS sensor has an alarm row (AlertTypeID 4) and a warning row (3), each
 * with the limit in Max. ParamType names the reading: see PARAMS. status() turns a reading and the
 * enabled limits into the health code "R", "Y" or "G".
 *
 * Seed: "trendReadings" holds lists named as above with readings sent before the server started
 * (of the Banner and PTS sensors), oldest first; each gives its age in "HoursAgo" in place of a Time
 * and joins its list at start (the lists keep the newest last).
 */
package com.ixnotra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.text;

final class TrendsApi {

    private static final long HOUR = 3_600_000L;

    /** The reading field each alert ParamType watches (GK 1/3/5 = X/Y/Z, 7 chip, 8 probe; PTS 10-13). */
    static final Map<Integer, String> PARAMS = Map.of(1, "Axial", 3, "Radial", 5, "Horizontal",
            7, "SurfaceTemp", 8, "ProbeTemp", 10, "Vert", 11, "Axial", 12, "Horiz", 13, "Temperature");

    /** GK vibration axes: X is axial, Y radial, Z horizontal. */
    private static final Map<String, String> AXES = Map.of("X", "Axial", "Y", "Radial", "Z", "Horizontal");

    /** The PTS trend parameters and the reading field of each. */
    private static final Map<String, String> PTS = Map.of("Vert", "Vert", "Axial", "Axial", "Horiz", "Horiz",
            "Temp", "Temperature");

    private TrendsApi() {
    }

    static void register(ReplacementServer server) {
        JsonObject seed = server.data.has("trendReadings") ? server.data.getAsJsonObject("trendReadings") : new JsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> list : seed.entrySet()) {
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                JsonObject reading = e.getAsJsonObject().deepCopy();
                reading.addProperty("Time", time(now - Math.round(reading.remove("HoursAgo").getAsDouble() * HOUR)));
                if (list.getKey().equals("ptsReadings")) reading.addProperty("ReceiptID", server.list("ptsReadings").size() + 1);
                server.list(list.getKey()).add(reading);
            }
        }

        server.route("GET", "/api/GKSensorAPI/GetTrends", true, request -> {
            JsonObject sensor = sensor(server, request.param("SensorId"));
            if (sensor == null) return unknownSensor(request.param("SensorId"));
            int days;
            try {
                days = Integer.parseInt(request.param("Days"));
            } catch (NumberFormatException e) {
                days = 0;
            }
            if (days <= 0) return Reply.error(400, "Days must be a whole number of days above 0.");
            boolean temperature = "Temperature".equalsIgnoreCase(request.param("ParameterType"));
            String axis = AXES.get(String.valueOf(request.param("Parameter")).toUpperCase());
            if (!temperature && (axis == null || !"vibration".equalsIgnoreCase(request.param("ParameterType")))) {
                return Reply.error(400, "ParameterType must be vibration (Parameter X, Y or Z) or Temperature.");
            }
            // The last Days, or the custom range FromDate..ToDate when the app sends one.
            long to = System.currentTimeMillis();
            long from = to - days * 24 * HOUR;
            if (request.param("FromDate") != null || request.param("ToDate") != null) {
                Long start = parse(request.param("FromDate"));
                Long end = parse(request.param("ToDate"));
                if (start == null || end == null) return Reply.error(400, "FromDate and ToDate must both be times.");
                from = start;
                to = end;
            }
            JsonArray temperatures = new JsonArray();
            JsonArray vibrations = new JsonArray();
            for (JsonObject reading : readings(server, "meters", sensor, from, to)) {
                JsonObject point = new JsonObject();
                point.addProperty("MacId", mac(reading, sensor));
                if (temperature) {
                    point.addProperty("ProbeTemp", field(reading, "ProbeTemp").getAsDouble());
                    point.addProperty("SurfaceTemp", field(reading, "SurfaceTemp").getAsDouble());
                } else {
                    point.addProperty("Vibration", field(reading, axis).getAsDouble());
                }
                point.addProperty("Time", time(millis(text(reading, "Time"))));
                (temperature ? temperatures : vibrations).add(point);
            }
            JsonObject result = trendsResult(sensor, days, request.param("Parameter"));
            result.add("TrendTemperatures", temperatures);
            result.add("TrendVibrations", vibrations);
            return Reply.ok(result);
        });

        // The latest spectrum of an axis, one point per frequency.
        server.route("GET", "/api/GKSensorAPI/GetFFTs", true, request -> {
            JsonObject sensor = sensor(server, request.param("SensorId"));
            if (sensor == null) return unknownSensor(request.param("SensorId"));
            String axis = String.valueOf(request.param("Parameter")).toUpperCase();
            if (!AXES.containsKey(axis)) return Reply.error(400, "Parameter must be X, Y or Z.");
            JsonObject latest = null;
            for (JsonObject fft : readings(server, "ffts", sensor, 0, Long.MAX_VALUE)) {
                if (axis.equalsIgnoreCase(text(fft, "Axis"))) latest = fft;
            }
            JsonArray points = new JsonArray();
            if (latest != null) {
                JsonArray frequencies = field(latest, "Frequency").getAsJsonArray();
                JsonArray velocities = field(latest, "Value_Velocity").getAsJsonArray();
                for (int i = 0; i < Math.min(frequencies.size(), velocities.size()); i++) {
                    JsonObject point = new JsonObject();
                    point.addProperty("Mac", mac(latest, sensor));
                    point.addProperty("Velocity", velocities.get(i).getAsDouble());
                    point.addProperty("Frequency", frequencies.get(i).getAsDouble());
                    point.addProperty("Time", time(millis(text(latest, "Time"))));
                    points.add(point);
                }
            }
            JsonObject result = trendsResult(sensor, 0, axis);
            result.add("FFTFrequencies", points);
            return Reply.ok(result);
        });

        // The latest waveform, one point per sample of the axis.
        server.route("GET", "/api/GKSensorAPI/GetTimeDomain", true, request -> {
            JsonObject sensor = sensor(server, request.param("SensorId"));
            if (sensor == null) return unknownSensor(request.param("SensorId"));
            String axis = String.valueOf(request.param("Parameter")).toUpperCase();
            if (!AXES.containsKey(axis)) return Reply.error(400, "Parameter must be X, Y or Z.");
            List<JsonObject> all = readings(server, "timeDomains", sensor, 0, Long.MAX_VALUE);
            JsonArray points = new JsonArray();
            if (!all.isEmpty()) {
                JsonObject latest = all.get(all.size() - 1);
                JsonArray samples = field(latest, "SampleTime").getAsJsonArray();
                JsonArray values = field(latest, "Value_" + axis + "_Axis").getAsJsonArray();
                for (int i = 0; i < Math.min(samples.size(), values.size()); i++) {
                    JsonObject point = new JsonObject();
                    point.addProperty("Mac", mac(latest, sensor));
                    point.addProperty("SampleTime", samples.get(i).getAsDouble());
                    point.addProperty("Vibration", values.get(i).getAsDouble());
                    point.addProperty("Time", time(millis(text(latest, "Time"))));
                    points.add(point);
                }
            }
            JsonObject result = trendsResult(sensor, 0, axis);
            result.add("TimeDomains", points);
            return Reply.ok(result);
        });

        server.route("POST", "/api/GKSensorAPI/GetConfigSettings", true, request -> {
            String id = text(request.json(), "SensorId");
            return sensor(server, id) == null ? unknownSensor(id) : Reply.ok(configs(server, id));
        });
        server.route("GET", "/api/GKSensorAPI/GetAlertConfig", true, request -> {
            String id = request.param("SensorId");
            return sensor(server, id) == null ? unknownSensor(id) : Reply.ok(configs(server, id));
        });

        // Both shapes: the GK array (alarm in Max, warning in Min) and the PTS array (alarm and
        // warning rows); a single row is taken as well. Answers the number of rows stored.
        server.route("POST", "/api/GKSensorAPI/PostAlertConfig", true, request -> {
            JsonArray rows = request.body.isJsonArray() ? request.body.getAsJsonArray() : new JsonArray();
            if (request.body.isJsonObject()) rows.add(request.body);
            if (rows.size() == 0) return Reply.error(400, "No alert settings were sent.");
            List<JsonObject> clean = new ArrayList<>();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                String id = text(row, "DeviceId");
                if (sensor(server, id) == null) return unknownSensor(id);
                JsonObject stored = new JsonObject();
                stored.addProperty("AlertTypeID", number(row, "AlertTypeID").intValue());
                stored.addProperty("DeviceId", id);
                stored.addProperty("DeviceType", number(row, "DeviceType").intValue());
                stored.addProperty("Duration", number(row, "Duration").intValue());
                stored.addProperty("Enabled", field(row, "Enabled") != null && field(row, "Enabled").getAsBoolean());
                stored.addProperty("Max", number(row, "Max").doubleValue());
                stored.addProperty("Message", String.valueOf(text(row, "Message")));
                stored.addProperty("Min", number(row, "Min").doubleValue());
                stored.addProperty("ParamType", number(row, "ParamType").intValue());
                stored.addProperty("CustomerID", number(row, "CustomerID").intValue());
                stored.addProperty("SensorType", number(row, "SensorType").intValue());
                if (!PARAMS.containsKey(stored.get("ParamType").getAsInt())) {
                    return Reply.error(400, "Unknown ParamType " + stored.get("ParamType") + ".");
                }
                clean.add(stored);
            }
            for (JsonObject row : clean) {
                double warning = warning(row, clean);
                double alarm = alarm(row, clean);
                if (warning > 0 && alarm > 0 && warning > alarm) {
                    return Reply.error(400, row.get("Message").getAsString() + ": the warning limit is above the alarm limit.");
                }
            }
            JsonArray stored = server.list("alertConfigs");
            for (JsonObject row : clean) {
                JsonElement old = find(stored, row);
                if (old != null) stored.remove(old);
                stored.add(row);
            }
            return Reply.ok(clean.size());
        });

        server.route("POST", "/api/GKSensorAPI/GetptsMeters", true, request -> {
            String id = text(request.json(), "SensorID");
            JsonObject sensor = sensor(server, id);
            if (sensor == null) return unknownSensor(id);
            List<JsonObject> all = readings(server, "ptsReadings", sensor, 0, Long.MAX_VALUE);
            if (all.isEmpty()) return noData("This sensor has sent no readings yet.");
            JsonObject latest = all.get(all.size() - 1);
            JsonObject result = new JsonObject();
            for (String name : new String[]{"Axial", "Horiz", "Vert", "Temperature"}) {
                result.addProperty(name, field(latest, name).getAsDouble());
            }
            result.addProperty("Status", status(server, id, latest));
            result.addProperty("Time", time(millis(text(latest, "Time"))));
            return Reply.ok(result);
        });

        server.route("POST", "/api/wirelessmotionapi/GetHistoricalData", true, request -> {
            JsonObject body = request.json();
            String id = text(body, "SensorID");
            JsonObject sensor = sensor(server, id);
            if (sensor == null) return unknownSensor(id);
            Long from = parse(text(body, "FromDate"));
            Long to = parse(text(body, "ToDate"));
            if (from == null || to == null) return Reply.error(400, "FromDate and ToDate must both be times.");
            JsonElement lists = field(body, "ParameterLists") != null ? field(body, "ParameterLists") : field(body, "parameters");
            JsonArray graphs = new JsonArray();
            for (JsonElement e : lists == null ? new JsonArray() : lists.getAsJsonArray()) {
                String parameter = text(e.getAsJsonObject(), "DeviceParameters");
                String name = PTS.get(parameter);
                if (name == null) return Reply.error(400, "Unknown DeviceParameters " + parameter + ".");
                graphs.add(graph(server, sensor, parameter, name, readings(server, "ptsReadings", sensor, from, to)));
            }
            return Reply.ok(graphs);
        });
    }

    /** One PTS parameter's readings in the app's GraphResult shape. */
    private static JsonObject graph(ReplacementServer server, JsonObject sensor, String parameter, String name,
                                    List<JsonObject> readings) {
        boolean temperature = name.equals("Temperature");
        int resource = temperature ? 13 : name.equals("Vert") ? 10 : name.equals("Axial") ? 11 : 12;
        JsonObject asset = byId(server.list("assets"), "DeviceID", text(sensor, "AssetId"));
        JsonArray data = new JsonArray();
        double max = 0;
        double min = 0;
        for (JsonObject reading : readings) {
            double value = field(reading, name).getAsDouble();
            max = data.size() == 0 ? value : Math.max(max, value);
            min = data.size() == 0 ? value : Math.min(min, value);
            JsonObject point = new JsonObject();
            point.addProperty("ConvertedValue", value);
            point.addProperty("CreatedOn", time(millis(text(reading, "Time"))));
            point.addProperty("DeviceID", asset == null ? 0 : asset.get("DeviceID").getAsInt());
            point.addProperty("DeviceName", asset == null ? "" : text(asset, "AssetDesc"));
            point.addProperty("DeviceResourceID", String.valueOf(resource));
            point.addProperty("ReceiptID", number(reading, "ReceiptID").intValue());
            point.addProperty("ReceiptTime", time(millis(text(reading, "Time"))));
            point.addProperty("Value", String.valueOf(value));
            data.add(point);
        }
        JsonObject graph = new JsonObject();
        graph.addProperty("DefaultValue", "0");
        graph.addProperty("DeviceResourceID", resource);
        graph.addProperty("DeviceResourceName", parameter);
        graph.addProperty("DeviceResourceUnit", temperature ? "°F" : "in/s");
        graph.addProperty("DisplayName", temperature ? "Temperature" : name + " vibration");
        graph.add("DtReceivedData", data);
        graph.addProperty("Maximum", String.valueOf(max));
        graph.addProperty("Minimum", String.valueOf(min));
        graph.addProperty("Name", parameter);
        graph.addProperty("Unit", temperature ? "°F" : "in/s");
        return graph;
    }

    /**
     * The health code of a reading: "R" when a value reaches its enabled alarm limit, "Y" when it
     * reaches a warning limit, else "G". A limit of 0 is not set.
     */
    static String status(ReplacementServer server, String sensorId, JsonObject reading) {
        List<JsonObject> limits = new ArrayList<>();
        for (JsonElement e : server.list("alertConfigs")) {
            JsonObject row = e.getAsJsonObject();
            if (String.valueOf(sensorId).equals(text(row, "DeviceId")) && row.get("Enabled").getAsBoolean()) limits.add(row);
        }
        String status = "G";
        for (JsonObject row : limits) {
            JsonElement value = field(reading, PARAMS.get(row.get("ParamType").getAsInt()));
            if (value == null) continue;
            double alarm = alarm(row, limits);
            double warning = warning(row, limits);
            if (alarm > 0 && value.getAsDouble() >= alarm) return "R";
            if (warning > 0 && value.getAsDouble() >= warning) status = "Y";
        }
        return status;
    }

    /** The alarm limit of the row's parameter: Max of a GK row or of the PTS alarm row among rows. */
    private static double alarm(JsonObject row, List<JsonObject> rows) {
        return limit(row, rows, 4, row.get("AlertTypeID").getAsInt() == 1 ? row.get("Max").getAsDouble() : 0);
    }

    /** The warning limit: Min of a GK row, or Max of the PTS warning row among rows. */
    private static double warning(JsonObject row, List<JsonObject> rows) {
        return limit(row, rows, 3, row.get("AlertTypeID").getAsInt() == 1 ? row.get("Min").getAsDouble() : 0);
    }

    private static double limit(JsonObject row, List<JsonObject> rows, int alertType, double gk) {
        if (row.get("AlertTypeID").getAsInt() == 1) return gk;
        for (JsonObject other : rows) {
            if (other.get("AlertTypeID").getAsInt() == alertType && other.get("ParamType").equals(row.get("ParamType"))
                    && other.get("DeviceId").equals(row.get("DeviceId"))) {
                return other.get("Max").getAsDouble();
            }
        }
        return 0;
    }

    private static JsonElement find(JsonArray rows, JsonObject key) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("DeviceId").equals(key.get("DeviceId")) && row.get("ParamType").equals(key.get("ParamType"))
                    && row.get("AlertTypeID").equals(key.get("AlertTypeID"))) {
                return row;
            }
        }
        return null;
    }

    /** A sensor's limits: warning rows (AlertTypeID 3) apart, the others as alert rows. */
    private static JsonObject configs(ReplacementServer server, String sensorId) {
        JsonArray alerts = new JsonArray();
        JsonArray warnings = new JsonArray();
        for (JsonElement e : server.list("alertConfigs")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!sensorId.equals(text(row, "DeviceId"))) continue;
            if (row.get("AlertTypeID").getAsInt() == 3) {
                warnings.add(row);
            } else {
                row.addProperty("value", row.get("Max").getAsDouble());
                row.addProperty("isChecked", row.get("Enabled").getAsBoolean());
                row.addProperty("alarmValue", row.get("Max").getAsDouble());
                row.addProperty("warningValue", row.get("Min").getAsDouble());
                alerts.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("alertConfigs", alerts);
        result.add("warningConfigs", warnings);
        return result;
    }

    private static JsonObject trendsResult(JsonObject sensor, int days, String parameter) {
        JsonObject result = new JsonObject();
        result.addProperty("Days", days);
        result.addProperty("Parameter", parameter);
        result.addProperty("SensorId", text(sensor, "SensorID"));
        for (String list : new String[]{"TrendTemperatures", "FFTFrequencies", "TimeDomains", "TrendVibrations"}) {
            result.add(list, new JsonArray());
        }
        return result;
    }

    /** A sensor's readings in the list from..to (inclusive), oldest first. */
    private static List<JsonObject> readings(ReplacementServer server, String list, JsonObject sensor, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            JsonObject reading = e.getAsJsonObject();
            if (!text(sensor, "SensorID").equals(text(reading, "SensorId"))) continue;
            long time = millis(text(reading, "Time"));
            if (time >= from && time <= to) found.add(reading);
        }
        found.sort(Comparator.comparingLong(reading -> millis(text(reading, "Time"))));
        return found;
    }

    static JsonObject sensor(ReplacementServer server, String id) {
        return byId(server.list("sensors"), "SensorID", id);
    }

    private static String mac(JsonObject reading, JsonObject sensor) {
        String mac = text(reading, "MacId");
        return mac != null ? mac : text(sensor, "MacId");
    }

    private static Number number(JsonObject object, String name) {
        JsonElement value = field(object, name);
        return value == null ? 0 : value.getAsNumber();
    }

    private static Reply unknownSensor(String id) {
        return Reply.error(400, "No sensor has the id " + id + ".");
    }

    /** The envelope without a Result, with the message the app shows. */
    private static Reply noData(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Message", "No data");
        envelope.addProperty("ResponseCode", 200);
        envelope.add("Result", JsonNull.INSTANCE);
        envelope.addProperty("UserMessage", message);
        return new Reply(200, envelope);
    }

    /** A time as yyyy-MM-dd HH:mm:ss or with a 'T', in milliseconds; null when it is none. */
    static Long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.replace('T', ' ')).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** The time of a stored reading. */
    static long millis(String time) {
        Long millis = parse(time);
        if (millis == null) throw new IllegalStateException("A stored reading has no time: " + time);
        return millis;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }
}
