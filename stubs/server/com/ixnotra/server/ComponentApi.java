/*
 * Part of the stand-in backend (see ReplacementServer): the component endpoints. Components are
 * kept in the `components` list under their asset (DeviceID), their sensors in the shared `sensors`
 * list and the QR codes they take in the shared `qrCodes` list; their photos are decoded and served
 * back as URLs of this server.
 */
package com.ixnotra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.Request;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.text;

final class ComponentApi {

    /** Fields the server works out itself (from the asset, or its own lists) rather than storing as sent. */
    private static final Set<String> DERIVED = Set.of("componentid", "deviceid", "componentimages64",
            "componentimages", "componentsensors", "customerid", "customername", "siteid", "sitename",
            "departmentid", "departmentname", "assetdescription", "componenttype", "createdon", "createdby", "isactive",
            "macid");

    private ComponentApi() {
    }

    static void register(ReplacementServer server) {
        server.route("GET", "/api/AssetAPI/GetComponent", true, request -> {
            if (!isUser(request, request.param("userID"))) return Reply.error(403, "Not this user's data.");
            JsonObject component = find(server, "components", "ComponentID", request.param("componentId"));
            JsonObject asset = component != null ? asset(server, component)
                    : find(server, "assets", "DeviceID", request.param("assetId"));
            if (asset != null && !ownCustomer(request, str(asset, "CustomerID"))) {
                return Reply.error(403, "Not this user's data.");
            }
            JsonObject result = new JsonObject();
            result.add("Component", component == null ? null : view(server, component));
            result.add("componentCriticality", server.list("criticality"));
            result.add("componentTypes", server.list("componentTypes"));
            // The sites and departments of the asset's enterprise and site, else all of the user's.
            JsonArray customers = new JsonArray();
            JsonArray sites = new JsonArray();
            JsonArray departments = new JsonArray();
            for (JsonObject customer : select(server, "customers", c -> ownCustomer(request, str(c, "CustomerID")))) {
                JsonObject row = new JsonObject();
                row.add("customerId", customer.get("CustomerID"));
                row.add("customerName", customer.get("CustomerName"));
                customers.add(row);
            }
            for (JsonObject site : select(server, "sites", s -> ownCustomer(request, str(s, "CustomerID"))
                    && (asset == null || str(s, "CustomerID").equals(str(asset, "CustomerID"))))) {
                JsonObject row = copy(site, "Address", "ContactPersonEmail", "ContactPersonName",
                        "ContactPersonPhone", "Latitude", "Longitude", "SiteID", "SiteName", "Status");
                row.addProperty("EntityType", "Site");
                row.addProperty("TotalDepartments", select(server, "departments", d -> same(d, site, "SiteID")).size());
                row.addProperty("TotalDevices", select(server, "assets", a -> same(a, site, "SiteID")).size());
                sites.add(row);
            }
            for (JsonObject dept : select(server, "departments", d -> ownCustomer(request, str(d, "CustomerID"))
                    && (asset == null || same(d, asset, "SiteID")))) {
                JsonObject row = copy(dept, "Address", "ContactPersonEmail", "ContactPersonName",
                        "ContactPersonPhone", "CustomerID", "DepartmentID", "DepartmentName", "Latitude",
                        "Longitude", "SiteID", "Status");
                row.add("Department", dept.get("DepartmentID"));
                row.addProperty("EntityType", "Department");
                row.addProperty("TotalDevices", select(server, "assets", a -> same(a, dept, "DepartmentID")).size());
                departments.add(row);
            }
            result.add("customerSites", sites);
            result.add("customers", customers);
            result.add("departments", departments);
            result.add("improvementGoal", server.list("improvementGoals"));
            result.add("sensorType", server.list("sensorTypes"));
            result.add("userId", request.user.getAsJsonObject("Profile").get("UserId"));
            return Reply.ok(result);
        });
        server.route("GET", "/api/AssetAPI/GetComponentTypes", true, request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject type : select(server, "componentTypes", t -> true)) {
                JsonObject row = copy(type, "ComponentTypeID", "ComponentTypeName");
                row.addProperty("componentCount", select(server, "components", c -> same(c, type, "ComponentTypeID")
                        && ownCustomer(request, str(asset(server, c), "CustomerID"))).size());
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route("GET", "/api/AssetAPI/getsensortypes", true, request -> Reply.ok(server.list("sensorTypes")));
        server.route("POST", "/api/AssetAPI/IsValidComponentName", true, request -> {
            JsonObject body = request.json();
            String name = String.valueOf(text(body, "ComponentName")).trim();
            return Reply.ok(!name.isEmpty() && !"null".equals(name)
                    && sameName(server, text(body, "assetId"), name, text(body, "componentId")) == null);
        });
        server.route("POST", "/api/AssetAPI/AddComponent", true, request -> {
            JsonObject body = request.json();
            JsonObject asset = find(server, "assets", "DeviceID", text(body, "DeviceID"));
            String refused = refusal(server, request, body, asset, null);
            if (refused != null) return Reply.error(400, refused);
            int id = nextId(server, "components", "ComponentID");
            JsonObject component = new JsonObject();
            component.addProperty("ComponentID", id);
            component.addProperty("CreatedOn", now());
            component.add("CreatedBy", request.user.getAsJsonObject("Profile").get("UserId"));
            component.addProperty("IsActive", true);
            component.add("ComponentImages", new JsonArray());
            server.list("components").add(component);
            store(server, component, body, asset);
            return Reply.ok(id);
        });
        server.route("POST", "/api/AssetAPI/UpdateComponent", true, request -> {
            JsonObject body = request.json();
            JsonObject component = find(server, "components", "ComponentID", text(body, "ComponentId"));
            // Nothing to update: the count of updated components, 0.
            if (component == null) return Reply.ok(0);
            JsonObject asset = text(body, "DeviceID") == null ? asset(server, component)
                    : find(server, "assets", "DeviceID", text(body, "DeviceID"));
            if (!ownCustomer(request, str(asset(server, component), "CustomerID"))) return Reply.error(403, "Not this user's data.");
            String refused = refusal(server, request, body, asset, component);
            if (refused != null) return Reply.error(400, refused);
            store(server, component, body, asset);
            return Reply.ok(component.get("ComponentID").getAsInt());
        });
        server.route("POST", "/api/AssetAPI/DeleteComponent", true, request -> {
            JsonObject component = own(server, request, request.param("ComponentID"));
            if (component == null) return Reply.error(404, "No such component.");
            delete(server, component);
            return Reply.ok(component.get("ComponentID").getAsInt());
        });
        server.route("POST", "/api/AssetAPI/DeleteMotorDataAPI", true, request -> {
            JsonObject component = own(server, request, request.param("ComponentID"));
            if (component == null || !typeName(server, component).toLowerCase(Locale.ROOT).contains("motor")) {
                return Reply.error(404, "No such motor.");
            }
            delete(server, component);
            JsonObject motor = new JsonObject();
            for (String f : new String[]{"ComponentID", "DeviceID", "Brand", "PartNo"}) motor.addProperty(f, str(component, f));
            return Reply.ok(motor);
        });
        server.route("POST", "/api/AssetAPI/GetComponentByID", true, request -> {
            JsonObject body = request.json();
            JsonObject component = own(server, request, text(body, "ComponentID"));
            if (component == null || !str(component, "DeviceID").equals(text(body, "DeviceID"))) {
                return Reply.error(404, "No such component.");
            }
            JsonObject gearBox = view(server, component);
            JsonObject asset = asset(server, component);
            gearBox.add("AssetID", asset.get("DeviceID"));
            gearBox.add("AssetName", asset.get("AssetDesc"));
            gearBox.add("AssetDesc", asset.get("AssetDesc"));
            gearBox.add("UserID", request.user.getAsJsonObject("Profile").get("UserId"));
            return Reply.ok(gearBox);
        });
        server.route("GET", "/api/ImageAPI/Get", false, request -> {
            JsonObject image = find(server, "images", "Id", request.param("id"));
            return image == null ? Reply.error(404, "No such image.")
                    : Reply.plain(Base64.getDecoder().decode(str(image, "Data")));
        });
    }

    /** Why the component the app sent can't be stored under this asset, or null. */
    private static String refusal(ReplacementServer server, Request request, JsonObject body, JsonObject asset,
                                  JsonObject component) {
        if (asset == null || !ownCustomer(request, str(asset, "CustomerID"))) return "No such asset.";
        String name = text(body, "ComponentName");
        if (name == null || name.trim().isEmpty()) return "The component name is empty.";
        String id = component == null ? null : str(component, "ComponentID");
        if (sameName(server, str(asset, "DeviceID"), name.trim(), id) != null) return "This asset has a component of this name.";
        JsonElement typeId = field(body, "ComponentTypeId");
        if (typeId != null && find(server, "componentTypes", "ComponentTypeID", typeId.getAsString()) == null) {
            return "No such component type.";
        }
        String qr = text(body, "Qrcode");
        if (qr != null && !qr.isEmpty() && !qr.equals(component == null ? null : str(component, "Qrcode")) && taken(server, qr)) {
            return "The QR code " + qr + " is taken.";
        }
        JsonElement sensors = field(body, "ComponentSensors");
        for (JsonElement e : sensors == null ? new JsonArray() : sensors.getAsJsonArray()) {
            JsonObject sensor = e.getAsJsonObject();
            String sensorId = str(sensor, "SensorID");
            if (Boolean.TRUE.equals(bool(sensor, "MarkedForDeletion"))) continue;
            for (JsonObject other : select(server, "sensors", s -> !str(s, "SensorID").equals(sensorId))) {
                if (str(other, "MacId").equalsIgnoreCase(str(sensor, "MacId"))
                        || str(other, "SensorName").equalsIgnoreCase(str(sensor, "SensorName"))) {
                    return "A sensor of this MAC id or name exists: " + str(sensor, "SensorName");
                }
            }
            JsonObject stored = find(server, "sensors", "SensorID", sensorId);
            String sensorQr = str(sensor, "Qrcode");
            if (!sensorQr.isEmpty() && (stored == null || !str(stored, "Qrcode").equals(sensorQr)) && taken(server, sensorQr)) {
                return "The QR code " + sensorQr + " is taken.";
            }
        }
        return null;
    }

    /** Writes what the app sent into the stored component: fields, photos, sensors and QR code. */
    private static void store(ReplacementServer server, JsonObject component, JsonObject body, JsonObject asset) {
        String oldQr = str(component, "Qrcode");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!DERIVED.contains(e.getKey().toLowerCase(Locale.ROOT))) component.add(e.getKey(), e.getValue());
        }
        component.add("DeviceID", asset.get("DeviceID"));
        // The app sends the type's name here; the component's type is its id.
        component.add("ComponentType", component.get("ComponentTypeId"));
        JsonElement kept = field(body, "ComponentImages");
        JsonArray images = kept != null ? kept.getAsJsonArray().deepCopy() : component.getAsJsonArray("ComponentImages");
        JsonElement added = field(body, "ComponentImages64");
        for (JsonElement e : added == null ? new JsonArray() : added.getAsJsonArray()) {
            if (!e.getAsString().isEmpty()) images.add(saveImage(server, e.getAsString()));
        }
        component.add("ComponentImages", images);
        int id = component.get("ComponentID").getAsInt();
        if (!oldQr.equals(str(component, "Qrcode"))) {
            release(server, oldQr);
            assign(server, str(component, "Qrcode"), 2, asset, id, 0);
        }
        JsonElement sensors = field(body, "ComponentSensors");
        for (JsonElement e : sensors == null ? new JsonArray() : sensors.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject sensor = find(server, "sensors", "SensorID", str(sent, "SensorID"));
            boolean gone = Boolean.TRUE.equals(bool(sent, "MarkedForDeletion"));
            if (sensor != null && gone) {
                release(server, str(sensor, "Qrcode"));
                server.list("sensors").remove(sensor);
            } else if (!gone) {
                if (sensor == null) {
                    sensor = new JsonObject();
                    sensor.addProperty("SensorID", nextId(server, "sensors", "SensorID"));
                    sensor.addProperty("CreatedOn", now());
                    sensor.addProperty("LastCommunication", "");
                    server.list("sensors").add(sensor);
                }
                String sensorOldQr = str(sensor, "Qrcode");
                for (String f : new String[]{"CreatedBy", "GearBoxSerialNumber", "MacId", "Qrcode", "SensorImages",
                        "SensorName", "SensorTypeID"}) {
                    JsonElement value = field(sent, f);
                    if (value != null) sensor.add(f, value);
                }
                sensor.add("AssetId", asset.get("DeviceID"));
                sensor.addProperty("ComponentId", id);
                sensor.addProperty("MarkedForDeletion", false);
                if (!sensorOldQr.equals(str(sensor, "Qrcode"))) {
                    release(server, sensorOldQr);
                    assign(server, str(sensor, "Qrcode"), 3, asset, id, sensor.get("SensorID").getAsInt());
                }
            }
        }
    }

    /** The component as the app reads it (Component, GearBoxData): with its asset's names and its sensors. */
    private static JsonObject view(ReplacementServer server, JsonObject component) {
        JsonObject view = component.deepCopy();
        JsonObject asset = asset(server, component);
        view.add("CustomerID", asset.get("CustomerID"));
        view.add("SiteID", asset.get("SiteID"));
        view.add("DepartmentID", asset.get("DepartmentID"));
        view.addProperty("CustomerName", str(find(server, "customers", "CustomerID", str(asset, "CustomerID")), "CustomerName"));
        view.addProperty("SiteName", str(find(server, "sites", "SiteID", str(asset, "SiteID")), "SiteName"));
        view.addProperty("DepartmentName", str(find(server, "departments", "DepartmentID", str(asset, "DepartmentID")), "DepartmentName"));
        view.add("AssetDescription", asset.get("AssetDesc"));
        // The app sends the asset it is under as AssetTypeId, and its name as AssetType.
        if (!view.has("AssetTypeId")) view.add("AssetTypeId", asset.get("DeviceID"));
        if (!view.has("AssetType")) view.add("AssetType", asset.get("AssetDesc"));
        if (!view.has("componentAcquisitionTime")) view.addProperty("componentAcquisitionTime", "");
        view.add("ComponentImages64", new JsonArray());
        JsonArray sensors = new JsonArray();
        for (JsonObject stored : select(server, "sensors", s -> same(s, component, "ComponentId", "ComponentID"))) {
            JsonObject sensor = stored.deepCopy();
            sensor.addProperty("id", sensors.size());
            sensor.addProperty("isSensorQrCodeScan", false);
            sensor.addProperty("SensorTypeName", str(find(server, "sensorTypes", "Sensortypeid", str(stored, "SensorTypeID")), "SensortypeName"));
            sensor.addProperty("status", true);
            sensors.add(sensor);
        }
        view.add("ComponentSensors", sensors);
        return view;
    }

    private static void delete(ReplacementServer server, JsonObject component) {
        release(server, str(component, "Qrcode"));
        for (JsonObject sensor : select(server, "sensors", s -> same(s, component, "ComponentId", "ComponentID"))) {
            release(server, str(sensor, "Qrcode"));
            server.list("sensors").remove(sensor);
        }
        server.list("components").remove(component);
    }

    /** Decodes a photo the app sent and gives the URL this server serves it at. */
    static String saveImage(ReplacementServer server, String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        int id = nextId(server, "images", "Id");
        JsonObject image = new JsonObject();
        image.addProperty("Id", id);
        image.addProperty("Data", Base64.getEncoder().encodeToString(bytes));
        server.list("images").add(image);
        return server.baseUrl() + "api/ImageAPI/Get?id=" + id;
    }

    /** Whether a QR code is assigned to an asset, component or sensor. */
    private static boolean taken(ReplacementServer server, String qr) {
        JsonObject code = find(server, "qrCodes", "Id", qr);
        return code != null && Boolean.TRUE.equals(bool(code, "IsAssigned"));
    }

    private static void assign(ReplacementServer server, String qr, int deviceType, JsonObject asset, int componentId, int sensorId) {
        if (qr.isEmpty()) return;
        JsonObject code = find(server, "qrCodes", "Id", qr);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("Id", qr);
            server.list("qrCodes").add(code);
        }
        code.addProperty("IsAssigned", true);
        code.addProperty("DeviceType", deviceType);
        code.add("DeviceId", asset.get("DeviceID"));
        code.addProperty("ComponentID", componentId);
        code.addProperty("Sensorid", sensorId);
    }

    private static void release(ReplacementServer server, String qr) {
        JsonObject code = find(server, "qrCodes", "Id", qr);
        if (code == null) return;
        code.addProperty("IsAssigned", false);
        for (String f : new String[]{"DeviceType", "DeviceId", "ComponentID", "Sensorid"}) code.addProperty(f, 0);
    }

    /** Another component of this name (any case) under the asset, or null. */
    private static JsonObject sameName(ReplacementServer server, String assetId, String name, String exceptId) {
        List<JsonObject> found = select(server, "components", c -> str(c, "DeviceID").equals(assetId)
                && str(c, "ComponentName").trim().equalsIgnoreCase(name) && !str(c, "ComponentID").equals(exceptId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The component of this id, if it is under one of the user's enterprises. */
    private static JsonObject own(ReplacementServer server, Request request, String componentId) {
        JsonObject component = find(server, "components", "ComponentID", componentId);
        return component != null && ownCustomer(request, str(asset(server, component), "CustomerID")) ? component : null;
    }

    private static JsonObject asset(ReplacementServer server, JsonObject component) {
        JsonObject asset = find(server, "assets", "DeviceID", str(component, "DeviceID"));
        return asset == null ? new JsonObject() : asset;
    }

    private static String typeName(ReplacementServer server, JsonObject component) {
        return str(find(server, "componentTypes", "ComponentTypeID", str(component, "ComponentTypeId")), "ComponentTypeName");
    }

    private static boolean isUser(Request request, String userId) {
        return request.user.getAsJsonObject("Profile").get("UserId").getAsString().equals(userId);
    }

    private static boolean ownCustomer(Request request, String customerId) {
        for (JsonElement e : request.user.getAsJsonArray("CustomerIds")) {
            if (e.getAsString().equals(customerId)) return true;
        }
        return false;
    }

    private static List<JsonObject> select(ReplacementServer server, String list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list(list)) if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    private static JsonObject find(ReplacementServer server, String list, String idField, String id) {
        List<JsonObject> found = select(server, list, o -> !str(o, idField).isEmpty() && str(o, idField).equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private static int nextId(ReplacementServer server, String list, String idField) {
        int max = 0;
        for (JsonObject o : select(server, list, o -> o.has(idField))) max = Math.max(max, o.get(idField).getAsInt());
        return max + 1;
    }

    /** Whether two objects hold the same value, in this field of each (the second's name defaults to the first). */
    private static boolean same(JsonObject a, JsonObject b, String... fields) {
        return !str(a, fields[0]).isEmpty() && str(a, fields[0]).equals(str(b, fields[fields.length - 1]));
    }

    private static Boolean bool(JsonObject o, String name) {
        JsonElement e = field(o, name);
        return e == null ? null : e.getAsBoolean();
    }

    /** A field (any case) as text, "" when missing or null. */
    private static String str(JsonObject o, String name) {
        String value = o == null ? null : text(o, name);
        return value == null ? "" : value;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) to.add(f, from.get(f));
        return to;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
