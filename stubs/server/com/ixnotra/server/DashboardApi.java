/*
 * Part of the stand-in backend (see ReplacementServer): the dashboard endpoints. The app's version,
 * the user's enterprises, the enterprise -> site -> department -> device hierarchy (GetMapData_PTS)
 * and the per-department asset and component counts, all computed from what the server holds.
 */
package com.ixnotra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.copy;
import static com.ixnotra.server.ReplacementServer.select;
import static com.ixnotra.server.ReplacementServer.str;
import static com.ixnotra.server.ReplacementServer.text;

/**
 * Registers four token-guarded JSON endpoints on the given server, each answering from the
 * in-memory lists ("appVersions", "customers", "sites", "departments", "assets", "components",
 * "componentTypes", "assetTypes", "sensors"), so every total is recomputed by a linear scan on
 * each call. Each handler except the version lookup first checks that the requested user id is the
 * token's user (403 otherwise), then keeps only rows whose CustomerID is among that user's
 * enterprises. GetMapData_PTS picks one list by DestinationEntity (device when absent; customer or
 * an unknown name gives 400), filters it by the SourceEntity's id field, and fills Table with full
 * rows and Table1 with EntityType, ID, Name and Status summaries. Motors are components whose type
 * name contains "motor", and gearboxes are assets of the type named "Gearbox".
 */
final class DashboardApi {

    /** The id field of each level of the hierarchy, by its entity name. */
    private static final Map<String, String> ID_FIELDS = Map.of(
            "customer", "CustomerID", "site", "SiteID", "department", "DepartmentID", "device", "DeviceID");

    private DashboardApi() {
    }

    static void register(ReplacementServer server) {
        server.route("GET", "/api/AssetAPI/Getversion", true, request -> {
            List<JsonObject> versions = new ArrayList<>();
            for (JsonObject v : select(server.list("appVersions"), v -> true)) {
                if (str(v, "assetTypeId").equals(request.param("assetTypeID"))
                        && str(v, "productType").equalsIgnoreCase(request.param("ProductType"))) {
                    versions.add(v);
                }
            }
            // The current version first.
            versions.sort(Comparator.comparing((JsonObject v) -> str(v, "VersionDate")).reversed());
            return Reply.ok(versions);
        });
        server.route("GET", "/api/CustomerAPI/GetCustomerByUser_PTS", true, request -> {
            if (!request.isUser(request.param("userID"))) return Reply.error(403, "Not this user's data.");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject customer : select(server.list("customers"), c -> true)) {
                if (!request.ownsCustomer(str(customer, "CustomerID"))) continue;
                JsonObject row = copy(customer, "ContactPersonEmail", "ContactPersonName", "ContactPersonPhone",
                        "CustomerAddress", "CustomerID", "CustomerName", "Latitude", "Longitude", "Status");
                String id = str(customer, "CustomerID");
                row.addProperty("TotalDepartments", count(server, "departments", "CustomerID", id));
                row.addProperty("TotalDevices", count(server, "assets", "CustomerID", id));
                row.addProperty("TotalSites", count(server, "sites", "CustomerID", id));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route("POST", "/api/CustomerSiteAPI/GetMapData_PTS", true, request -> {
            JsonObject body = request.json();
            if (!request.isUser(text(body, "UserID"))) return Reply.error(403, "Not this user's data.");
            String destination = text(body, "DestinationEntity");
            destination = destination == null ? "device" : destination.toLowerCase(Locale.ROOT);
            String sourceField = ID_FIELDS.get(String.valueOf(text(body, "SourceEntity")).toLowerCase(Locale.ROOT));
            String sourceId = text(body, "SourceID");
            if (sourceField == null || sourceId == null || !ID_FIELDS.containsKey(destination)
                    || destination.equals("customer")) {
                return Reply.error(400, "Unknown SourceEntity, SourceID or DestinationEntity.");
            }
            Predicate<JsonObject> inSource = o -> str(o, sourceField).equals(sourceId)
                    && request.ownsCustomer(str(o, "CustomerID"));
            JsonArray table = new JsonArray();
            JsonArray table1 = new JsonArray();
            switch (destination) {
                case "site":
                    for (JsonObject site : select(server.list("sites"), inSource)) {
                        table.add(siteRow(server, site));
                        table1.add(summary("Site", site, "SiteID", "SiteName"));
                    }
                    break;
                case "department":
                    for (JsonObject dept : select(server.list("departments"), inSource)) {
                        table.add(departmentRow(server, dept));
                        table1.add(summary("Department", dept, "DepartmentID", "DepartmentName"));
                    }
                    break;
                default:
                    for (JsonObject asset : select(server.list("assets"), inSource)) {
                        JsonObject row = new JsonObject();
                        String id = str(asset, "DeviceID");
                        row.add("DeviceID", asset.get("DeviceID"));
                        row.add("DeviceName", asset.get("AssetDesc"));
                        row.addProperty("EntityType", "Device");
                        row.addProperty("Status", asset.has("Status") ? str(asset, "Status") : "G");
                        // Not read by the app: the asset's motor components, its sensors, and no thermostats.
                        row.addProperty("Motor", select(server.list("components"), c -> str(c, "DeviceID")
                                .equals(id) && typeName(server, c).toLowerCase(Locale.ROOT).contains("motor")).size());
                        row.addProperty("TemperatureSensor", count(server, "sensors", "AssetId", id));
                        row.addProperty("Thermostat", 0);
                        table.add(row);
                        table1.add(summary("Device", row, "DeviceID", "DeviceName"));
                    }
            }
            JsonObject result = new JsonObject();
            result.add("Table", table);
            result.add("Table1", table1);
            return Reply.ok(result);
        });
        server.route("POST", "/api/AssetAPI/GetPTSCount", true, request -> {
            if (!request.isUser(request.param("UserID"))) return Reply.error(403, "Not this user's data.");
            String deptId = request.param("DepartmentID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dept : select(server.list("departments"),
                    d -> str(d, "DepartmentID").equals(deptId) && request.ownsCustomer(str(d, "CustomerID")))) {
                rows.add(assetCount(server, dept));
            }
            return Reply.ok(rows);
        });
    }

    /** A site as the map and the pickers read it, with its counts. */
    static JsonObject siteRow(ReplacementServer server, JsonObject site) {
        JsonObject row = copy(site, "Address", "ContactPersonEmail", "ContactPersonName",
                "ContactPersonPhone", "Latitude", "Longitude", "SiteID", "SiteName", "Status");
        String id = str(site, "SiteID");
        row.addProperty("EntityType", "Site");
        row.addProperty("TotalDepartments", count(server, "departments", "SiteID", id));
        row.addProperty("TotalDevices", count(server, "assets", "SiteID", id));
        return row;
    }

    /** A department as the map and the pickers read it, with its count of assets. */
    static JsonObject departmentRow(ReplacementServer server, JsonObject dept) {
        JsonObject row = copy(dept, "Address", "ContactPersonEmail", "ContactPersonName",
                "ContactPersonPhone", "CustomerID", "DepartmentID", "DepartmentName", "Latitude",
                "Longitude", "SiteID", "Status");
        // The screens read Department as the department's id.
        row.add("Department", dept.get("DepartmentID"));
        row.addProperty("EntityType", "Department");
        row.addProperty("TotalDevices", count(server, "assets", "DepartmentID", str(dept, "DepartmentID")));
        return row;
    }

    /** One department's assets, and its assets' components per component type. */
    private static JsonObject assetCount(ReplacementServer server, JsonObject dept) {
        String deptId = str(dept, "DepartmentID");
        List<JsonObject> assets = select(server.list("assets"), a -> str(a, "DepartmentID").equals(deptId));
        List<String> assetIds = new ArrayList<>();
        for (JsonObject a : assets) assetIds.add(str(a, "DeviceID"));
        List<JsonObject> components = select(server.list("components"),
                c -> assetIds.contains(str(c, "DeviceID")));
        Map<String, Integer> perType = new LinkedHashMap<>();
        int motors = 0;
        for (JsonObject c : components) {
            perType.merge(str(c, "ComponentTypeId"), 1, Integer::sum);
            if (typeName(server, c).toLowerCase(Locale.ROOT).contains("motor")) motors++;
        }
        JsonArray distribution = new JsonArray();
        for (Map.Entry<String, Integer> e : perType.entrySet()) {
            JsonObject slice = new JsonObject();
            slice.addProperty("Count", e.getValue());
            slice.addProperty("ComponentTypeId", e.getKey().isEmpty() ? 0 : Integer.parseInt(e.getKey()));
            slice.addProperty("ComponentTypeName", typeName(server, e.getKey()));
            distribution.add(slice);
        }
        String gearbox = null;
        for (JsonObject t : select(server.list("assetTypes"), t -> true)) {
            if (str(t, "AssetTypeName").equalsIgnoreCase("Gearbox")) gearbox = str(t, "AssetTypeId");
        }
        int gearboxes = 0;
        for (JsonObject a : assets) if (str(a, "AssetTypeId").equals(gearbox)) gearboxes++;
        JsonObject customer = byId(server.list("customers"), "CustomerID", str(dept, "CustomerID"));
        JsonObject site = byId(server.list("sites"), "SiteID", str(dept, "SiteID"));
        JsonObject row = new JsonObject();
        row.add("Customerid", dept.get("CustomerID"));
        row.addProperty("Customername", str(customer, "CustomerName"));
        row.add("siteid", dept.get("SiteID"));
        row.addProperty("sitename", str(site, "SiteName"));
        row.add("departmentid", dept.get("DepartmentID"));
        row.add("departmentname", dept.get("DepartmentName"));
        // The row covers every component type of the department.
        row.addProperty("ComponentTypeId", 0);
        row.addProperty("ComponentTypeName", "");
        row.addProperty("assetscount", assets.size());
        row.addProperty("gearboxcount", gearboxes);
        row.addProperty("motorcount", motors);
        row.addProperty("Count", components.size());
        row.add("ComponentDistribution", distribution);
        return row;
    }

    private static int count(ReplacementServer server, String list, String field, String id) {
        return select(server.list(list), o -> str(o, field).equals(id)).size();
    }

    private static String typeName(ReplacementServer server, JsonObject component) {
        return typeName(server, str(component, "ComponentTypeId"));
    }

    private static String typeName(ReplacementServer server, String typeId) {
        return str(byId(server.list("componentTypes"), "ComponentTypeID", typeId), "ComponentTypeName");
    }

    /** A Table1 row: the entity in short. */
    private static JsonObject summary(String type, JsonObject entity, String idField, String nameField) {
        JsonObject row = new JsonObject();
        row.addProperty("EntityType", type);
        row.add("ID", entity.get(idField));
        row.add("Name", entity.get(nameField));
        row.add("Status", entity.get("Status"));
        return row;
    }
}
