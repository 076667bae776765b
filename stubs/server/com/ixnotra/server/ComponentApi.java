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

import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.Request;
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.copy;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.flag;
import static com.ixnotra.server.ReplacementServer.nextId;
import static com.ixnotra.server.ReplacementServer.now;
import static com.ixnotra.server.ReplacementServer.number;
import static com.ixnotra.server.ReplacementServer.select;
import static com.ixnotra.server.ReplacementServer.str;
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
            if (!request.isUser(request.param("userID"))) return Reply.error(403, "Not this user's data.");
            JsonObject component = byId(server.list("components"), "ComponentID", request.param("componentId"));
            JsonObject asset = component != null ? asset(server, component)
                    : byId(server.list("assets"), "DeviceID", request.param("assetId"));
            if (asset != null && !request.ownsCustomer(str(asset, "CustomerID"))) {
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
            for (JsonObject customer : select(server.list("customers"), c -> request.ownsCustomer(str(c, "CustomerID")))) {
                JsonObject row = new JsonObject();
                row.add("customerId", customer.get("CustomerID"));
                row.add("customerName", customer.get("CustomerName"));
                customers.add(row);
            }
            for (JsonObject site : select(server.list("sites"), s -> request.ownsCustomer(str(s, "CustomerID"))
                    && (asset == null || str(s, "CustomerID").equals(str(asset, "CustomerID"))))) {
                sites.add(DashboardApi.siteRow(server, site));
            }
            for (JsonObject dept : select(server.list("departments"), d -> request.ownsCustomer(str(d, "CustomerID"))
                    && (asset == null || same(d, asset, "SiteID")))) {
                departments.add(DashboardApi.departmentRow(server, dept));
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
            for (JsonObject type : select(server.list("componentTypes"), t -> true)) {
                JsonObject row = copy(type, "ComponentTypeID", "ComponentTypeName");
                row.addProperty("componentCount", select(server.list("components"), c -> same(c, type, "ComponentTypeID")
                        && request.ownsCustomer(str(asset(server, c), "CustomerID"))).size());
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
            JsonObject asset = byId(server.list("assets"), "DeviceID", text(body, "DeviceID"));
            String refused = refusal(server, request, body, asset, null);
            if (refused != null) return Reply.error(400, refused);
            int id = nextId(server.list("components"), "ComponentID");
            JsonObject component = new JsonObject();
            component.addProperty("ComponentID", id);
            component.addProperty("CreatedOn", now());
            component.add("CreatedBy", request.user.getAsJsonObject("Profile").get("UserId"));
            component.addProperty("IsActive", true);
            component.add("ComponentImages", new JsonArray());
            server.list("components").add(component);
            store(server, component, body, asset, request);
            return Reply.ok(id);
        });
        server.route("POST", "/api/AssetAPI/UpdateComponent", true, request -> {
            JsonObject body = request.json();
            JsonObject component = byId(server.list("components"), "ComponentID", text(body, "ComponentId"));
            // Nothing to update: the count of updated components, 0.
            if (component == null) return Reply.ok(0);
            JsonObject asset = text(body, "DeviceID") == null ? asset(server, component)
                    : byId(server.list("assets"), "DeviceID", text(body, "DeviceID"));
            if (!request.ownsCustomer(str(asset(server, component), "CustomerID"))) return Reply.error(403, "Not this user's data.");
            String refused = refusal(server, request, body, asset, component);
            if (refused != null) return Reply.error(400, refused);
            store(server, component, body, asset, request);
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
            JsonObject image = byId(server.list("images"), "Id", request.param("id"));
            return image == null ? Reply.error(404, "No such image.")
                    : Reply.plain(Base64.getDecoder().decode(str(image, "Data")));
        });
    }

    /** Why the component the app sent can't be stored under this asset, or null. */
    private static String refusal(ReplacementServer server, Request request, JsonObject body, JsonObject asset,
                                  JsonObject component) {
        if (asset == null || !request.ownsCustomer(str(asset, "CustomerID"))) return "No such asset.";
        String name = text(body, "ComponentName");
        if (name == null || name.trim().isEmpty()) return "The component name is empty.";
        String id = component == null ? null : str(component, "ComponentID");
        if (sameName(server, str(asset, "DeviceID"), name.trim(), id) != null) return "This asset has a component of this name.";
        JsonElement typeId = field(body, "ComponentTypeId");
        if (typeId != null && byId(server.list("componentTypes"), "ComponentTypeID", typeId.getAsString()) == null) {
            return "No such component type.";
        }
        String qr = text(body, "Qrcode");
        if (qr != null && !qr.isEmpty() && !qr.equals(component == null ? null : str(component, "Qrcode")) && AssetApi.qrTaken(server, qr)) {
            return "The QR code " + qr + " is taken.";
        }
        JsonElement sensors = field(body, "ComponentSensors");
        for (JsonElement e : sensors == null ? new JsonArray() : sensors.getAsJsonArray()) {
            JsonObject sensor = e.getAsJsonObject();
            String sensorId = str(sensor, "SensorID");
            if (flag(sensor, "MarkedForDeletion")) continue;
            if (AssetApi.sensorTaken(server, "MacId", str(sensor, "MacId"), number(sensor, "SensorID"))
                    || AssetApi.sensorTaken(server, "SensorName", str(sensor, "SensorName"), number(sensor, "SensorID"))) {
                return "A sensor of this MAC id or name exists: " + str(sensor, "SensorName");
            }
            JsonObject stored = byId(server.list("sensors"), "SensorID", sensorId);
            String sensorQr = str(sensor, "Qrcode");
            if (!sensorQr.isEmpty() && (stored == null || !str(stored, "Qrcode").equals(sensorQr)) && AssetApi.qrTaken(server, sensorQr)) {
                return "The QR code " + sensorQr + " is taken.";
            }
        }
        return null;
    }

    /** Writes what the app sent into the stored component: fields, photos, sensors and QR code. */
    private static void store(ReplacementServer server, JsonObject component, JsonObject body, JsonObject asset,
                              Request request) {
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
            AssetApi.release(server, oldQr);
            AssetApi.assign(server, str(component, "Qrcode"), 2, number(asset, "DeviceID"), id, 0, request);
        }
        JsonElement sensors = field(body, "ComponentSensors");
        for (JsonElement e : sensors == null ? new JsonArray() : sensors.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject sensor = byId(server.list("sensors"), "SensorID", str(sent, "SensorID"));
            boolean gone = flag(sent, "MarkedForDeletion");
            if (sensor != null && gone) {
                AssetApi.release(server, str(sensor, "Qrcode"));
                server.list("sensors").remove(sensor);
            } else if (!gone) {
                if (sensor == null) {
                    sensor = new JsonObject();
                    sensor.addProperty("SensorID", nextId(server.list("sensors"), "SensorID"));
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
                    AssetApi.release(server, sensorOldQr);
                    AssetApi.assign(server, str(sensor, "Qrcode"), 3, number(asset, "DeviceID"), id,
                            sensor.get("SensorID").getAsInt(), request);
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
        view.addProperty("CustomerName", str(byId(server.list("customers"), "CustomerID", str(asset, "CustomerID")), "CustomerName"));
        view.addProperty("SiteName", str(byId(server.list("sites"), "SiteID", str(asset, "SiteID")), "SiteName"));
        view.addProperty("DepartmentName", str(byId(server.list("departments"), "DepartmentID", str(asset, "DepartmentID")), "DepartmentName"));
        view.add("AssetDescription", asset.get("AssetDesc"));
        // The app sends the asset it is under as AssetTypeId, and its name as AssetType.
        if (!view.has("AssetTypeId")) view.add("AssetTypeId", asset.get("DeviceID"));
        if (!view.has("AssetType")) view.add("AssetType", asset.get("AssetDesc"));
        if (!view.has("componentAcquisitionTime")) view.addProperty("componentAcquisitionTime", "");
        view.add("ComponentImages64", new JsonArray());
        JsonArray sensors = new JsonArray();
        for (JsonObject stored : select(server.list("sensors"), s -> same(s, component, "ComponentId", "ComponentID"))) {
            JsonObject sensor = stored.deepCopy();
            sensor.addProperty("id", sensors.size());
            sensor.addProperty("isSensorQrCodeScan", false);
            sensor.addProperty("SensorTypeName", str(byId(server.list("sensorTypes"), "Sensortypeid", str(stored, "SensorTypeID")), "SensortypeName"));
            sensor.addProperty("status", true);
            sensors.add(sensor);
        }
        view.add("ComponentSensors", sensors);
        return view;
    }

    private static void delete(ReplacementServer server, JsonObject component) {
        AssetApi.release(server, str(component, "Qrcode"));
        for (JsonObject sensor : select(server.list("sensors"), s -> same(s, component, "ComponentId", "ComponentID"))) {
            AssetApi.release(server, str(sensor, "Qrcode"));
            server.list("sensors").remove(sensor);
        }
        server.list("components").remove(component);
    }

    /** Decodes a photo the app sent and gives the URL this server serves it at. */
    static String saveImage(ReplacementServer server, String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        int id = nextId(server.list("images"), "Id");
        JsonObject image = new JsonObject();
        image.addProperty("Id", id);
        image.addProperty("Data", Base64.getEncoder().encodeToString(bytes));
        server.list("images").add(image);
        return server.baseUrl() + "api/ImageAPI/Get?id=" + id;
    }

    /** Another component of this name (any case) under the asset, or null. */
    private static JsonObject sameName(ReplacementServer server, String assetId, String name, String exceptId) {
        List<JsonObject> found = select(server.list("components"), c -> str(c, "DeviceID").equals(assetId)
                && str(c, "ComponentName").trim().equalsIgnoreCase(name) && !str(c, "ComponentID").equals(exceptId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The component of this id, if it is under one of the user's enterprises. */
    private static JsonObject own(ReplacementServer server, Request request, String componentId) {
        JsonObject component = byId(server.list("components"), "ComponentID", componentId);
        return component != null && request.ownsCustomer(str(asset(server, component), "CustomerID")) ? component : null;
    }

    private static JsonObject asset(ReplacementServer server, JsonObject component) {
        JsonObject asset = byId(server.list("assets"), "DeviceID", str(component, "DeviceID"));
        return asset == null ? new JsonObject() : asset;
    }

    private static String typeName(ReplacementServer server, JsonObject component) {
        return str(byId(server.list("componentTypes"), "ComponentTypeID", str(component, "ComponentTypeId")), "ComponentTypeName");
    }

    /** Whether two objects hold the same value, in this field of each (the second's name defaults to the first). */
    private static boolean same(JsonObject a, JsonObject b, String... fields) {
        return !str(a, fields[0]).isEmpty() && str(a, fields[0]).equals(str(b, fields[fields.length - 1]));
    }
}
