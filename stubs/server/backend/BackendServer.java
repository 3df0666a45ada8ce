// Stands in for the registration server ("SAM") and the retail server the app signs up, logs in and
// syncs with: one small HTTP server on localhost that keeps what the app posts and answers from that
// and from the seed data set beside this file (seed.json). See README-server.md.
package server.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * URL space, all on http://127.0.0.1:PORT:
 * <pre>
 *   /sam/...                                  registration server (SAM)
 *   /demo/... and /live/...                   the retail server in demo and live mode
 *     /mAuth, /loginInfo, /webreporter/ProductVersionList
 *     /api/retail/v1/{resource}[/{id}]        tables, sales, sessions, registers, ...
 *     /api/accounts/v1/{resource}             the accounts extension (kept like retail resources)
 *   /verifySse                                the fingerprint reader's event stream
 *   /otp/service/otp.php                      the customer OTP service (self-checkout credit sales)
 *   /{path}.json                              the realtime database's value at path (REST read)
 * </pre>
 */
public class BackendServer {
    static final String RETAIL = "/api/retail/v1/";
    static final String ACCOUNTS = "/api/accounts/v1/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final File dataFile;
    private final Store store;
    private final SseHub sse = new SseHub();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(String dataFile) {
        this.dataFile = dataFile == null ? null : new File(dataFile);
        this.store = Store.load(this.dataFile, gson);
    }

    public BackendServer() {
        this(null);
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the port listened on. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        store.baseUrl = baseUrl();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            sse.closeAll();
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Arguments: [port, 0 for a free one] [JSON file that keeps the data between runs]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer(args.length > 1 ? args[1] : null);
        server.start(port);
        String base = server.baseUrl();
        System.out.println("Backend stand-in listening on " + base);
        System.out.println("  SAM base URL:          " + base + "/sam");
        System.out.println("  demo store base URL:   " + base + "/demo");
        System.out.println("  live store base URL:   " + base + "/live");
        System.out.println("  fingerprint server ip: 127.0.0.1:" + server.http.getAddress().getPort());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        Request rq = new Request(ex);
        Response rs;
        try {
            if (rq.path.startsWith("/sam/")) {
                rs = sam(rq);
            } else if (rq.path.equals("/verifySse")) {
                if (rq.method.equals("GET")) {
                    sse.stream(ex, rq.param("employeeId"));
                    return;
                }
                rs = verifySse(rq);
            } else if (rq.path.equals("/otp/service/otp.php")) {
                rs = customerOtp(rq.json());
            } else if (rq.path.startsWith("/demo/") || rq.path.startsWith("/live/")) {
                rs = store(rq, rq.path.substring(1, 5), rq.path.substring(5));
            } else if (rq.path.endsWith(".json")) {
                // Only the path is read: query parameters of the Realtime Database REST API, such
                // as shallow or orderBy, have no effect on the answer here.
                rs = databaseValue(rq.path.substring(1, rq.path.length() - 5));
            } else {
                rs = error(404, "No such resource " + rq.path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            rs = error(500, "internal server error while processing request");
        }
        send(ex, rs);
    }

    private void send(HttpExchange ex, Response rs) throws IOException {
        byte[] body = rs.body == null ? new byte[0] : gson.toJson(rs.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        rs.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(rs.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- SAM

    private Response sam(Request rq) {
        synchronized (store) {
            switch (rq.path) {
                case "/sam/service/checkIsExistingLead.php": {
                    JsonObject lead = store.findLead(rq.param("emailId"), rq.param("mobileNumber"));
                    return ok(obj("leadExist", lead != null && lead.get("verified").getAsBoolean()));
                }
                case "/sam/service/product_details.php":
                    return ok(obj("productVerticals", store.seed.get("verticals")));
                case "/sam/new_app_register.php":
                    return newAppRegister(rq.json());
                case "/sam/verify_otp.php": {
                    JsonObject lead = store.leadById(rq.param("cust_id"));
                    if (lead == null) return ok(obj("status", "false", "error_message", "Unknown customer"));
                    if (!lead.has("otp") || !lead.get("otp").getAsString().equals(rq.param("confirm_code")))
                        return ok(obj("status", "false", "error_message", "Invalid OTP. Please enter the OTP sent to your mobile"));
                    lead.addProperty("verified", true);
                    lead.remove("otp");
                    store.save();
                    return ok(obj("status", "true", "customerId", lead.get("customerId").getAsString()));
                }
                case "/sam/service/handle_json_request.php": {
                    JsonObject body = rq.json();
                    if (!"mark_as_live".equals(str(body, "purpose")))
                        return error(400, "Unknown purpose " + str(body, "purpose"));
                    JsonObject location = store.shopLocation(str(body, "installId"));
                    if (location == null) return error(404, "No store location with installId " + str(body, "installId"));
                    location.addProperty("isLive", num(body, "isLive") == 1);
                    store.save();
                    return ok(obj("status", "true"));
                }
                default:
                    return error(404, "No such resource " + rq.path);
            }
        }
    }

    private Response newAppRegister(JsonObject body) {
        String email = str(body, "emailId");
        String mobile = str(body, "mobileNumber");
        if (email.isEmpty() || mobile.isEmpty()) return error(400, "emailId and mobileNumber are required");
        JsonObject product = store.productForCode(str(body, "productCode"));
        if (product == null) return error(400, "Unknown product " + str(body, "productCode"));
        JsonObject lead = store.findLead(email, mobile);
        if (lead == null) {
            lead = new JsonObject();
            lead.addProperty("customerId", String.valueOf(store.nextId("leads")));
            lead.addProperty("verified", false);
            store.leads().add(lead);
        }
        for (String key : new String[]{"emailId", "mobileNumber", "country", "stateName", "deviceUdid", "vertical", "installedByContact"})
            if (body.has(key)) lead.add(key, body.get(key));
        // the store takes the vertical the sign-up chose
        for (JsonElement e : store.seed.getAsJsonArray("verticals"))
            if (str(e.getAsJsonObject(), "id").equals(str(body, "vertical"))) {
                JsonObject organization = store.first("organizations");
                organization.add("verticalId", e.getAsJsonObject().get("id"));
                organization.addProperty("verticalName", str(e.getAsJsonObject(), "name").toUpperCase());
                store.touch("organizations", organization);
            }
        String message;
        if (body.has("generateOtp") && body.get("generateOtp").getAsBoolean()) {
            String otp = String.format("%04d", random.nextInt(10000));
            lead.addProperty("otp", otp);
            System.out.println("[SAM] OTP for " + mobile + " / " + email + " (customer " + str(lead, "customerId") + "): " + otp);
            message = "An OTP has been sent to " + mobile;
        } else {
            message = "Details updated for " + email;
        }
        store.save();
        JsonObject answer = obj("status", "true", "customerId", str(lead, "customerId"), "message", message);
        JsonArray products = new JsonArray();
        products.add(store.productForLead(product));
        answer.add("productList", products);
        return ok(answer);
    }

    // ---------------------------------------------------------------- fingerprint reader

    /** POST {"employeeId": ..} is a finger on the reader; PUT ends the open streams. */
    private Response verifySse(Request rq) {
        if (rq.method.equals("PUT")) {
            sse.closeAll();
            return ok(obj("status", "Success"));
        }
        String employeeId = str(rq.json(), "employeeId");
        boolean known;
        synchronized (store) {
            known = store.userByEmployeeId(employeeId) != null;
        }
        sse.publish(employeeId, gson.toJson(obj("employeeId", employeeId, "isVerified", known)));
        return created(obj("status", "Success", "isVerified", known));
    }

    // ---------------------------------------------------------------- customer OTP service

    /** {"purpose": "send"} keeps a new OTP for the contact; "verify" checks "otp" against it (400 with a message if wrong). */
    private Response customerOtp(JsonObject body) {
        synchronized (store) {
            if (!store.state.has("customerOtps")) store.state.add("customerOtps", new JsonObject());
            JsonObject otps = store.state.getAsJsonObject("customerOtps");
            String contact = str(body, "contact");
            if ("send".equals(str(body, "purpose"))) {
                String otp = String.format("%04d", random.nextInt(10000));
                otps.addProperty(contact, otp);
                System.out.println("[OTP] OTP for " + contact + ": " + otp);
                store.save();
                return ok(obj("status", "Success", "message", "OTP sent to " + contact));
            }
            if (!otps.has(contact) || !otps.get(contact).getAsString().equals(str(body, "otp")))
                return new Response(400, obj("status", "Failure", "message", "Invalid OTP"));
            otps.remove(contact);
            store.save();
            return ok(obj("status", "Success", "message", "OTP verified"));
        }
    }

    // ---------------------------------------------------------------- realtime database

    /** GET /a/b.json: the value at path a/b of the realtime database's data, as its REST API answers. */
    private Response databaseValue(String path) {
        synchronized (store) {
            JsonElement value = store.state.get("database");
            for (String key : path.split("/"))
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            // Only an object at the path is answered. A leaf string, number or boolean, or a path
            // with nothing at it, gives 200 with an empty body here, where the Realtime Database
            // REST API answers the JSON value itself or null.
            return ok(value != null && value.isJsonObject() ? value.getAsJsonObject() : null);
        }
    }

    // ---------------------------------------------------------------- retail server

    private Response store(Request rq, String mode, String rest) {
        synchronized (store) {
            store.mode = mode;
            if (rest.equals("/mAuth")) return login(rq, mode);
            JsonObject token = store.token(rq.authToken());
            if (token == null || !mode.equals(str(token, "mode")))
                return error(401, "Authorization Failed");
            JsonObject user = store.userById(num(token, "userId"));
            if (rest.equals("/loginInfo")) return ok(loginInfo(mode, user));
            if (rest.equals("/webreporter/ProductVersionList")) return ok(versionInfo());
            // A live store whose licence has run out serves no data.
            if (mode.equals("live") && licenceDays("live") == 0)
                return error(503, "License Expired");
            if (rest.startsWith(RETAIL)) return retail(rq, rest.substring(RETAIL.length()), user);
            if (rest.startsWith(ACCOUNTS)) return collection(rq, rest.substring(ACCOUNTS.length()));
            return error(404, "No such resource " + rest);
        }
    }

    private Response login(Request rq, String mode) {
        if (!rq.method.equals("POST")) return error(405, "Use POST");
        JsonObject user;
        if (mode.equals("demo")) {
            if (!store.isKnownCustomer(rq.param("customerId")))
                return error(400, "Unknown customer " + rq.param("customerId"));
            user = store.users().get(0).getAsJsonObject();
        } else {
            user = store.userByCredentials(rq.param("username"), rq.param("password"));
            if (user == null) return error(400, "Invalid username or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens().add(token, obj("mode", mode, "userId", num(user, "id"), "customerId", rq.param("customerId")));
        store.save();
        Response rs = ok(obj("X-Auth-Token", token));
        rs.headers.put("X-Auth-Token", token);
        rs.headers.put("Set-Cookie", "JSESSIONID=" + token + "; Path=/");
        return rs;
    }

    /** Days left on the licence of the mode; 0 once it has run out. */
    private long licenceDays(String mode) {
        JsonObject licence = store.state.getAsJsonObject("licence").getAsJsonObject(mode);
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), licenceExpiry(mode, licence)));
    }

    private LocalDate licenceExpiry(String mode, JsonObject licence) {
        if (licence.has("expiryDate")) return LocalDate.parse(str(licence, "expiryDate"));
        return LocalDate.parse(store.startDate()).plusDays(num(licence, "validDays"));
    }

    private JsonObject loginInfo(String mode, JsonObject user) {
        JsonObject licence = store.state.getAsJsonObject("licence").getAsJsonObject(mode);
        JsonObject organization = store.first("organizations").deepCopy();
        int usedNodes = 0;
        JsonArray registers = new JsonArray();
        for (JsonElement e : store.table("registers")) {
            JsonObject r = e.getAsJsonObject();
            if ("Active".equals(str(r, "status"))) usedNodes++;
            registers.add(obj("id", num(r, "id"), "name", str(r, "name"), "registerKey", r.get("registerKey")));
        }
        organization.addProperty("totalNodes", num(licence, "totalNodes"));
        organization.addProperty("usedNodes", usedNodes);
        organization.addProperty("totalUsers", num(licence, "totalUsers"));
        organization.addProperty("usedUsers", store.users().size());
        organization.addProperty("expiryDays", licenceDays(mode));
        organization.addProperty("expiryDate", licenceExpiry(mode, licence) + " 00:00:00");
        JsonArray openSessions = new JsonArray();
        long userOpenSession = 0;
        for (JsonElement e : store.table("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (!"open".equalsIgnoreCase(str(s, "status"))) continue;
            openSessions.add(num(s, "id"));
            if (num(s, "userId") == num(user, "id")) userOpenSession = num(s, "id");
        }
        JsonArray locations = new JsonArray();
        for (JsonElement e : store.table("locations"))
            locations.add(obj("id", num(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        JsonObject u = obj("id", num(user, "id"), "name", str(user, "name"), "userOpenSession", userOpenSession);
        u.add("organization", organization);
        u.add("openIpadSessions", openSessions);
        u.add("registers", registers);
        u.add("locations", locations);
        JsonObject info = versionInfo();
        info.add("user", u);
        return info;
    }

    private JsonObject versionInfo() {
        return store.seed.getAsJsonObject("versions").deepCopy();
    }

    private Response retail(Request rq, String rest, JsonObject user) {
        String[] parts = rest.split("/");
        String resource = parts[0];
        String id = parts.length > 1 ? parts[1] : null;
        switch (resource) {
            case "apiResources": return ok(page(rq, "apiResources", store.apiResources()));
            case "registers": return registers(rq, id);
            case "sessions": return sessions(rq, id, user);
            case "sales": return sales(rq, id);
            case "invoiceSequence": return invoiceSequence(rq);
            case "reserveStocks": return reserveStocks(rq);
            case "products":
                if (rq.method.equals("GET") && id == null) return ok(page(rq, "products", store.productsWithAvailableStock()));
                break;
            case "itemFavorites":
                if (rq.method.equals("POST")) return postItems(rq, "itemFavorites", "registerId", "userId", "position");
                if (rq.method.equals("GET") && id == null) {
                    // the server answers an empty list of favourites as no record
                    JsonObject favorites = page(rq, "itemFavorites", store.table("itemFavorites"));
                    return favorites.get("count").getAsInt() > 0 ? ok(favorites)
                            : ok(obj("error", obj("code", 4410, "message", "No record available")));
                }
                break;
            case "gstStateMaster": return ok(obj("gstStateMaster", store.seed.get("gstStateMaster")));
            case "creditInfos": return ok(obj("creditInfos", creditInfos(rq)));
            case "loyaltyPoints": return ok(page(rq, "loyaltyPoints", loyaltyPoints()));
            case "rrnCnDetails": return ok(page(rq, "rrnCnDetails", rrnCnDetails()));
            case "addonLicenseDetails": return addonLicenseDetails(rq);
            case "getDoDetails": return getDoDetails(rq);
            case "sessionCashTransactions":
                // A session closed without cash in or out posts an empty list.
                if (rq.method.equals("POST") && items(rq.json()).isEmpty()) return created(obj("result", obj("status", "Success")));
                break;
            case "triggerMails":
                if (rq.method.equals("POST"))
                    for (JsonObject mail : items(rq.json()))
                        System.out.println("[retail] mail to " + mail.get("toMailIds") + ": " + mail.get("subject"));
                break;
            default:
                break;
        }
        return collection(rq, rest);
    }

    /** Any resource: GET list (q, order, fields, page, limit), GET by id, POST to add, PUT by id to merge. */
    private Response collection(Request rq, String rest) {
        String[] parts = rest.split("/");
        String resource = parts[0];
        String id = parts.length > 1 ? parts[1] : null;
        switch (rq.method) {
            case "GET":
                if (id == null) return ok(page(rq, resource, store.table(resource)));
                JsonObject found = store.byId(resource, id);
                if (found == null) return error(404, "No " + singular(resource) + " with id " + id);
                JsonArray list = new JsonArray();
                list.add(found);
                return ok(obj(singular(resource), found, resource, list));
            case "POST":
                return postItems(rq, resource);
            case "PUT": {
                JsonObject changes = firstItem(rq.json());
                JsonObject target = store.byId(resource, id != null ? id : str(changes, "id"));
                if (target == null) return error(404, "No " + singular(resource) + " with id " + id);
                merge(target, changes);
                store.touch(resource, target);
                return ok(result(target));
            }
            default:
                return error(405, rq.method + " not supported on " + resource);
        }
    }

    /** Adds the posted rows; a row whose id, or the given natural key, is already kept replaces it. */
    private Response postItems(Request rq, String resource, String... naturalKey) {
        List<JsonObject> rows = items(rq.json());
        if (rows.isEmpty()) return error(400, "Nothing to add to " + resource);
        JsonArray ids = new JsonArray();
        String first = null;
        for (JsonObject row : rows) {
            JsonObject kept = store.upsert(resource, row, naturalKey);
            String id = str(kept, "id");
            ids.add(obj("id", id, "clientUID", kept.get("clientUID")));
            if (first == null) first = id;
        }
        store.save();
        return created(obj("result", obj("status", "Success", "code", "0", "id", first, "ids", ids)));
    }

    // ------------------------------------------------ registers

    private Response registers(Request rq, String id) {
        if (rq.method.equals("POST")) {
            // The demo store makes a register for the device that asks, keyed by its registerKey.
            for (JsonObject row : items(rq.json())) {
                JsonObject register = store.findBy("registers", "registerKey", str(row, "registerKey"));
                if (register == null) {
                    register = store.first("registers").deepCopy();
                    long newId = store.nextId("registers");
                    register.addProperty("id", newId);
                    register.addProperty("name", "Counter " + newId);
                    register.addProperty("registerKey", str(row, "registerKey"));
                    register.addProperty("sessionId", 0);
                    register.addProperty("isShiftOpen", false);
                    store.table("registers").add(register);
                }
                register.addProperty("status", "Active");
                if (row.has("invoiceSequence") && num(register, "invoiceSequence") < num(row, "invoiceSequence"))
                    register.addProperty("invoiceSequence", num(row, "invoiceSequence"));
                store.touch("registers", register);
                return created(result(register));
            }
            return error(400, "No register in the request");
        }
        if (rq.method.equals("PUT")) {
            JsonObject changes = firstItem(rq.json());
            JsonObject register = store.byId("registers", id != null ? id : str(changes, "id"));
            if (register == null) return error(404, "No register with id " + id);
            if ("Active".equalsIgnoreCase(str(changes, "status"))) {
                // Taking a register hands out a new key; a device holding the old one is logged out.
                String key = changes.has("registerKey") && !changes.get("registerKey").isJsonNull()
                        ? str(changes, "registerKey") : "RK" + UUID.randomUUID().toString().substring(0, 8);
                register.addProperty("registerKey", key);
                register.addProperty("status", "Active");
            } else if ("Inactive".equalsIgnoreCase(str(changes, "status"))) {
                register.add("registerKey", JsonNull.INSTANCE);
                register.addProperty("status", "Inactive");
            }
            store.touch("registers", register);
            JsonObject answer = result(register);
            answer.getAsJsonObject("result").getAsJsonArray("ids").get(0).getAsJsonObject()
                    .addProperty("sessionId", str(register, "sessionId"));
            return ok(answer);
        }
        return collection(rq, id == null ? "registers" : "registers/" + id);
    }

    // ------------------------------------------------ sessions

    private Response sessions(Request rq, String id, JsonObject user) {
        if (rq.method.equals("POST")) {
            JsonObject session = firstItem(rq.json()).deepCopy();
            JsonObject register = store.byId("registers", str(session, "registerId"));
            if (register == null) register = store.findBy("registers", "name", str(session, "registerName"));
            if (register == null || !"Active".equals(str(register, "status")))
                return error(406, "Register is not active");
            for (JsonElement e : store.table("sessions")) {
                JsonObject open = e.getAsJsonObject();
                if ("open".equalsIgnoreCase(str(open, "status")) && num(open, "registerId") == num(register, "id"))
                    return error(400, "Session already open for this register");
            }
            session.remove("id");
            session.addProperty("status", "open");
            session.addProperty("registerId", num(register, "id"));
            session.add("registerKey", register.get("registerKey"));
            if (!session.has("userId")) session.addProperty("userId", num(user, "id"));
            session.addProperty("isDemo", "true".equals(rq.param("isDemo")));
            JsonObject kept = store.upsert("sessions", session);
            register.addProperty("sessionId", num(kept, "id"));
            register.addProperty("isShiftOpen", true);
            store.touch("registers", register);
            return created(result(kept));
        }
        if (rq.method.equals("PUT")) {
            JsonObject session = store.byId("sessions", id);
            if (session == null) return error(404, "No session with id " + id);
            JsonObject changes = firstItem(rq.json());
            merge(session, changes);
            session.addProperty("id", num(session, "id"));
            if (!"open".equalsIgnoreCase(str(session, "status"))) {
                closeTotals(session);
                JsonObject register = store.byId("registers", str(session, "registerId"));
                if (register != null && num(register, "sessionId") == num(session, "id")) {
                    register.addProperty("sessionId", 0);
                    register.addProperty("isShiftOpen", false);
                    store.touch("registers", register);
                }
            }
            store.touch("sessions", session);
            return ok(result(session));
        }
        return collection(rq, id == null ? "sessions" : "sessions/" + id);
    }

    /**
     * A closed session's summary from what is kept: the payments of its sales by payment mode, the cash
     * in and out posted for it, the cash expected in the drawer and the difference to the counted cash.
     */
    private void closeTotals(JsonObject session) {
        Map<Long, JsonObject> summaries = new LinkedHashMap<>();
        double sales = 0, cashSales = 0;
        for (JsonElement e : store.table("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (num(sale, "sessionId") != num(session, "id") || "Canceled".equalsIgnoreCase(str(sale, "status"))) continue;
            for (JsonObject p : list(sale, "payments")) {
                JsonObject mode = store.byId("payments", str(p, "id"));
                JsonObject summary = summaries.computeIfAbsent(num(p, "id"), k -> obj("id", k, "autoId", k,
                        "name", mode == null ? str(p, "type") : str(mode, "name"), "type", str(p, "type"), "amount", 0.0));
                summary.addProperty("amount", dbl(summary, "amount") + dbl(p, "amount"));
                sales += dbl(p, "amount");
                if ("cash".equalsIgnoreCase(str(p, "type"))) cashSales += dbl(p, "amount");
            }
        }
        double cashIn = 0, cashOut = 0;
        for (JsonElement e : store.table("sessionCashTransactions")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "sessionId") != num(session, "id")) continue;
            if ("CashIn".equalsIgnoreCase(str(t, "type"))) cashIn += dbl(t, "amount");
            if ("CashOut".equalsIgnoreCase(str(t, "type"))) cashOut += dbl(t, "amount");
        }
        double expected = dbl(session, "openingCash") + cashSales + cashIn - cashOut;
        JsonArray paymentSummaries = new JsonArray();
        summaries.values().forEach(paymentSummaries::add);
        session.add("paymentSummaries", paymentSummaries);
        session.addProperty("salesAmount", sales);
        session.addProperty("cashIn", cashIn);
        session.addProperty("cashOut", cashOut);
        session.addProperty("expectedCash", expected);
        session.addProperty("shortage", dbl(session, "actualCash") - expected);
    }

    // ------------------------------------------------ sales

    private Response sales(Request rq, String id) {
        if (rq.method.equals("PUT")) {
            // A bill cancelled puts its lines back on the stock.
            JsonObject sale = store.byId("sales", id);
            boolean wasCancelled = sale != null && "Canceled".equalsIgnoreCase(str(sale, "status"));
            Response rs = collection(rq, "sales/" + id);
            if (sale != null && !wasCancelled && "Canceled".equalsIgnoreCase(str(store.byId("sales", id), "status")))
                store.deductStock(store.byId("sales", id), -1);
            return rs;
        }
        if (!rq.method.equals("POST")) return collection(rq, id == null ? "sales" : "sales/" + id);
        List<JsonObject> rows = items(rq.json());
        if (rows.isEmpty()) return error(400, "No sales in the request");
        for (JsonObject sale : rows) {
            JsonObject register = store.byId("registers", str(sale, "registerId"));
            if (register == null) register = store.findBy("registers", "name", str(sale, "registerName"));
            if (register == null) return error(405, "Register has been deleted");
            if (!"Active".equals(str(register, "status"))) return error(406, "Register is closed");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject sale : rows) {
            boolean repost = store.findBy("sales", "clientUID", str(sale, "clientUID")) != null;
            JsonObject kept = store.upsert("sales", sale, "clientUID");
            if (!repost) store.deductStock(kept, 1);
            JsonObject register = store.byId("registers", str(sale, "registerId"));
            if (register == null) register = store.findBy("registers", "name", str(sale, "registerName"));
            if (num(register, "invoiceSequence") <= num(kept, "invoiceNo")) {
                register.addProperty("invoiceSequence", num(kept, "invoiceNo") + 1);
                store.touch("registers", register);
            }
            ids.add(obj("id", str(kept, "id"), "clientUID", kept.get("clientUID"), "invoiceNo", kept.get("invoiceNo")));
        }
        store.save();
        return created(obj("result", obj("status", "Success", "code", "0", "id", ids.get(0).getAsJsonObject().get("id").getAsString(), "ids", ids)));
    }

    /** Hands out the register's next bill number and moves its sequence on. */
    private Response invoiceSequence(Request rq) {
        JsonObject register = store.findBy("registers", "name", rq.header("Register-Id"));
        if (register == null) return error(404, "No register named " + rq.header("Register-Id"));
        long billNo = num(register, "invoiceSequence");
        for (JsonElement e : store.table("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (num(sale, "registerId") == num(register, "id")) billNo = Math.max(billNo, num(sale, "invoiceNo") + 1);
        }
        register.addProperty("invoiceSequence", billNo + 1);
        store.touch("registers", register);
        return ok(obj("invoiceSequence", obj("billNo", billNo, "registerName", str(register, "name"),
                "invoiceType", rq.header("Invoice-Type"), "companyId", rq.header("Company-Id"))));
    }

    // ------------------------------------------------ live stock

    private Response reserveStocks(Request rq) {
        if (!rq.method.equals("POST")) return collection(rq, "reserveStocks");
        String type = rq.param("type");
        List<JsonObject> rows = items(rq.json());
        JsonArray reserved = store.table("reserveStocks");
        if ("clear".equals(type) || "delete".equals(type)) {
            for (JsonObject row : rows) {
                for (int i = reserved.size() - 1; i >= 0; i--) {
                    JsonObject r = reserved.get(i).getAsJsonObject();
                    boolean sameCart = str(r, "clientUuid").equals(str(row, "clientUuid"));
                    boolean sameRow = "clear".equals(type) || num(r, "cartRowNumber") == num(row, "cartRowNumber");
                    if (sameCart && sameRow) reserved.remove(i);
                }
            }
            store.touch("reserveStocks", null);
            return created(obj("result", obj("status", "Success")));
        }
        for (JsonObject row : rows) {
            JsonObject product = store.byId("products", str(row, "productId"));
            if (product == null) return error(404, "No product with id " + str(row, "productId"));
            double others = 0;
            for (JsonElement e : reserved) {
                JsonObject r = e.getAsJsonObject();
                boolean same = str(r, "clientUuid").equals(str(row, "clientUuid")) && num(r, "cartRowNumber") == num(row, "cartRowNumber");
                if (!same && num(r, "productId") == num(product, "id")) others += dbl(r, "quantity");
            }
            double available = dbl(product, "stock") - others;
            if (dbl(row, "quantity") > available)
                return error(400, "No stock available for " + str(product, "name") + ". Available: " + available);
        }
        for (JsonObject row : rows) {
            for (int i = reserved.size() - 1; i >= 0; i--) {
                JsonObject r = reserved.get(i).getAsJsonObject();
                if (str(r, "clientUuid").equals(str(row, "clientUuid")) && num(r, "cartRowNumber") == num(row, "cartRowNumber"))
                    reserved.remove(i);
            }
            reserved.add(row);
        }
        store.touch("reserveStocks", null);
        return created(obj("result", obj("status", "Success")));
    }

    // ------------------------------------------------ customer balances

    /** Credit sales of the customer: outstanding, the part older than creditDays, and its age in days. */
    private JsonArray creditInfos(Request rq) {
        long customer = parseLong(rq.param("customerCode"));
        long creditDays = parseLong(rq.param("creditDays"));
        double outstanding = 0, overdue = 0;
        long age = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement e : store.table("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (saleCustomer(sale) != customer || "Canceled".equalsIgnoreCase(str(sale, "status"))) continue;
            double credit = 0;
            for (JsonObject p : list(sale, "payments"))
                if ((str(p, "type") + str(p, "name")).toUpperCase().contains("CREDIT")) credit += dbl(p, "amount");
            if (credit == 0) continue;
            outstanding += credit;
            long days = ChronoUnit.DAYS.between(saleDate(sale), today);
            age = Math.max(age, days);
            if (creditDays > 0 && days > creditDays) overdue += credit;
        }
        JsonArray answer = new JsonArray();
        answer.add(obj("customerCode", customer, "companyId", parseLong(rq.param("companyId")),
                "outstanding", outstanding, "overDueAmount", overdue, "custAge", age));
        return answer;
    }

    /** Seeded points, plus one point for every 100 billed, less what the bills redeemed. */
    private JsonArray loyaltyPoints() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("loyalty")) {
            JsonObject base = e.getAsJsonObject().deepCopy();
            double points = dbl(base, "loyaltyPoints");
            for (JsonElement s : store.table("sales")) {
                JsonObject sale = s.getAsJsonObject();
                if (saleCustomer(sale) != num(base, "customerCode") || "Canceled".equalsIgnoreCase(str(sale, "status"))) continue;
                points += Math.floor(dbl(sale, "totalAmount") / 100);
                for (JsonObject d : list(sale, "loyaltyDetails")) points -= dbl(d, "redeemedPoints");
            }
            double valuePerPoint = dbl(base, "loyaltyAmount") / Math.max(1, dbl(base, "loyaltyPoints"));
            base.addProperty("loyaltyPoints", points);
            base.addProperty("loyaltyAmount", Math.round(points * valuePerPoint * 100) / 100.0);
            answer.add(base);
        }
        return answer;
    }

    /** Each refund is a return note worth its total, less what later sales adjusted against it. */
    private JsonArray rrnCnDetails() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : store.table("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            long id = num(refund, "id");
            double amount = dbl(refund, "totalAmount"), adjusted = 0;
            for (JsonElement s : store.table("sales"))
                for (JsonObject d : list(s.getAsJsonObject(), "rrnDetails"))
                    if (num(d, "salesReturnPk") == id) adjusted += dbl(d, "adjustedAmount");
            answer.add(obj("id", id, "rrnCnPk", id, "rrnCnNo", "SR" + id, "type", "RRN", "customerCode", num(refund, "customerId"),
                    "companyId", num(refund, "companyId"), "amount", amount, "adjustedAmount", adjusted,
                    "redeemedAmount", amount - adjusted, "refAmount", amount, "refNo", str(refund, "invoiceNo"),
                    "cnParentBillNo", num(refund, "billNo")));
        }
        return answer;
    }

    private Response addonLicenseDetails(Request rq) {
        JsonArray ids = new JsonArray();
        for (JsonObject asked : items(rq.json())) {
            JsonObject licence = null;
            for (JsonElement e : store.seed.getAsJsonArray("addonLicences"))
                if (num(e.getAsJsonObject(), "addonCode") == num(asked, "addonCode")) licence = e.getAsJsonObject();
            if (licence == null) return error(404, "Add-on " + num(asked, "addonCode") + " is not licensed");
            ids.add(obj("addonCode", num(licence, "addonCode"), "data", obj("expiryDate", str(licence, "expiryDate"))));
        }
        return created(obj("result", obj("status", "Success", "ids", ids)));
    }

    private Response getDoDetails(Request rq) {
        JsonElement data = JsonNull.INSTANCE;
        for (JsonElement e : store.seed.getAsJsonArray("doDetails"))
            if (str(e.getAsJsonObject(), "doNumber").equalsIgnoreCase(rq.header("doNumber"))) data = e;
        JsonArray answer = new JsonArray();
        answer.add(obj("doNumber", rq.header("doNumber"), "data", data));
        return ok(obj("getDoDetails", answer));
    }

    // ---------------------------------------------------------------- paging and queries

    /** The page the sync reads: the rows under the resource name plus the paging fields. */
    private JsonObject page(Request rq, String resource, JsonArray all) {
        List<JsonObject> rows = Query.filter(all, rq.param("q"));
        Query.order(rows, rq.param("order"));
        int limit = (int) Math.max(1, parseLong(rq.param("limit") != null ? rq.param("limit") : "100"));
        int page = (int) Math.max(1, parseLong(rq.param("page") != null ? rq.param("page") : "1"));
        int totalPages = (rows.size() + limit - 1) / limit;
        JsonArray items = new JsonArray();
        String fields = rq.param("fields");
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++)
            items.add(fields == null ? rows.get(i) : Query.project(rows.get(i), fields));
        JsonObject answer = new JsonObject();
        answer.add(resource, items);
        answer.addProperty("count", items.size());
        answer.addProperty("total_records", rows.size());
        answer.addProperty("current_page", page);
        answer.addProperty("per_page", limit);
        answer.addProperty("total_pages", totalPages);
        answer.addProperty("has_more_pages", page < totalPages);
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    static String singular(String resource) {
        if (resource.endsWith("ies")) return resource.substring(0, resource.length() - 3) + "y";
        if (resource.endsWith("es") && (resource.endsWith("sses") || resource.endsWith("xes"))) return resource.substring(0, resource.length() - 2);
        return resource.endsWith("s") ? resource.substring(0, resource.length() - 1) : resource;
    }

    /** The rows of a posted body: the first array in it, or the first object in it, or the body itself. */
    static List<JsonObject> items(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) if (row.isJsonObject()) rows.add(row.getAsJsonObject());
                return rows;
            }
        }
        rows.add(firstItem(body));
        return rows;
    }

    static JsonObject firstItem(JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonObject())
                return e.getValue().getAsJsonArray().get(0).getAsJsonObject();
        }
        return body;
    }

    static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().equals("id")) continue;
            target.add(e.getKey(), e.getValue());
        }
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) rows.add(e.getAsJsonObject());
        return rows;
    }

    static long saleCustomer(JsonObject sale) {
        if (sale.has("customerId") && !sale.get("customerId").isJsonNull()) return num(sale, "customerId");
        List<JsonObject> customers = list(sale, "customers");
        return customers.isEmpty() ? 0 : num(customers.get(0), "customerId");
    }

    static LocalDate saleDate(JsonObject sale) {
        String date = str(sale, "saleDate");
        try {
            return LocalDate.parse(date.length() >= 10 ? date.substring(0, 10) : date);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    static JsonObject result(JsonObject row) {
        JsonArray ids = new JsonArray();
        ids.add(obj("id", str(row, "id")));
        return obj("result", obj("status", "Success", "code", "0", "id", str(row, "id"), "ids", ids));
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static Response ok(JsonObject body) {
        return new Response(200, body);
    }

    static Response created(JsonObject body) {
        return new Response(201, body);
    }

    static Response error(int status, String desc) {
        return new Response(status, obj("error", obj("code", status, "desc", desc, "message", desc)));
    }

    static final class Response {
        final int status;
        final JsonObject body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange exchange;
        private JsonObject json;

        Request(HttpExchange ex) {
            exchange = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(decode(k), decode(v));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String authToken() {
            String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
            if (token != null && !token.isEmpty()) return token;
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null)
                for (String part : cookie.split(";"))
                    if (part.trim().startsWith("JSESSIONID=")) return part.trim().substring("JSESSIONID=".length());
            return "";
        }

        JsonObject json() {
            if (json == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                    JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (e.isJsonArray()) {
                        json = new JsonObject();
                        json.add("rows", e);
                    } else {
                        json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    }
                } catch (IOException | RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }
    }

    /** Keeps rows by resource name, the seed, the SAM leads and the login tokens. */
    static final class Store {
        final JsonObject seed;
        final JsonObject state;
        private final File file;
        private final Gson gson;
        String baseUrl = "";
        /** The retail store of the request being answered: demo and live keep their own tables. */
        String mode = "demo";

        private Store(JsonObject seed, JsonObject state, File file, Gson gson) {
            this.seed = seed;
            this.state = state;
            this.file = file;
            this.gson = gson;
        }

        static Store load(File file, Gson gson) {
            JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
            JsonObject state;
            try {
                state = file != null && file.exists()
                        ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : new JsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            if (!state.has("tables")) {
                state.add("tables", seed.getAsJsonObject("tables").deepCopy());
                state.add("leads", new JsonArray());
                state.add("storeLocations", seed.getAsJsonArray("storeLocations").deepCopy());
                state.add("tokens", new JsonObject());
                state.add("syncTS", new JsonObject());
                state.addProperty("startDate", LocalDate.now().toString());
                long now = System.currentTimeMillis();
                for (String table : state.getAsJsonObject("tables").keySet()) {
                    state.getAsJsonObject("syncTS").addProperty(table, now);
                    for (JsonElement row : state.getAsJsonObject("tables").getAsJsonArray(table))
                        if (row.isJsonObject()) row.getAsJsonObject().addProperty("syncTS", now);
                }
            }
            if (!state.has("liveTables")) state.add("liveTables", state.getAsJsonObject("tables").deepCopy());
            // a data file may give its own licences and database values; what it leaves out comes from the seed
            for (String key : new String[]{"licence", "database"})
                if (!state.has(key)) state.add(key, seed.get(key).deepCopy());
            return new Store(seed, state, file, gson);
        }

        private static String readSeed() {
            try {
                String path = System.getProperty("backend.seed");
                if (path != null) return Files.readString(new File(path).toPath());
                InputStream in = BackendServer.class.getResourceAsStream("seed.json");
                if (in != null) try (in) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                return Files.readString(new File("stubs/server/backend/seed.json").toPath());
            } catch (IOException e) {
                throw new IllegalStateException("seed.json not found: run from the project root or set -Dbackend.seed", e);
            }
        }

        void save() {
            if (file == null) return;
            try {
                Files.writeString(file.toPath(), gson.toJson(state));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String startDate() {
            return state.get("startDate").getAsString();
        }

        JsonObject tables() {
            return state.getAsJsonObject(mode.equals("live") ? "liveTables" : "tables");
        }

        JsonArray table(String name) {
            JsonObject tables = tables();
            if (!tables.has(name)) tables.add(name, new JsonArray());
            return tables.getAsJsonArray(name);
        }

        JsonObject first(String name) {
            return table(name).get(0).getAsJsonObject();
        }

        JsonArray leads() {
            return state.getAsJsonArray("leads");
        }

        JsonObject tokens() {
            return state.getAsJsonObject("tokens");
        }

        JsonArray storeLocations() {
            return state.getAsJsonArray("storeLocations");
        }

        JsonArray users() {
            return seed.getAsJsonArray("users");
        }

        JsonObject token(String token) {
            return token != null && tokens().has(token) ? tokens().getAsJsonObject(token) : null;
        }

        long nextId(String name) {
            JsonObject counters = state.has("counters") ? state.getAsJsonObject("counters") : new JsonObject();
            state.add("counters", counters);
            long max = name.equals("leads") ? 1000 : 0;
            if (name.equals("leads")) {
                for (JsonElement e : leads()) max = Math.max(max, num(e.getAsJsonObject(), "customerId"));
            } else {
                for (JsonElement e : table(name)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
            }
            long next = Math.max(max, counters.has(name) ? counters.get(name).getAsLong() : 0) + 1;
            counters.addProperty(name, next);
            return next;
        }

        JsonObject byId(String table, String id) {
            return id == null || id.isEmpty() ? null : findBy(table, "id", id);
        }

        JsonObject findBy(String table, String field, String value) {
            if (value == null || value.isEmpty()) return null;
            for (JsonElement e : table(table))
                if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
            return null;
        }

        /** Keeps the row: it replaces the row with the same id or natural key, or is added with a new id. */
        JsonObject upsert(String table, JsonObject row, String... naturalKey) {
            JsonObject kept = row.deepCopy();
            JsonObject existing = byId(table, str(kept, "id"));
            if (existing == null && naturalKey.length > 0) {
                for (JsonElement e : table(table)) {
                    boolean same = true;
                    for (String k : naturalKey) same &= str(e.getAsJsonObject(), k).equals(str(kept, k));
                    if (same) existing = e.getAsJsonObject();
                }
            }
            if (existing != null) {
                kept.addProperty("id", num(existing, "id"));
                table(table).remove(existing);
            } else if (num(kept, "id") == 0) {
                kept.addProperty("id", nextId(table));
            }
            table(table).add(kept);
            touch(table, kept);
            return kept;
        }

        void touch(String table, JsonObject row) {
            long now = Math.max(System.currentTimeMillis(), lastSync(table) + 1);
            if (row != null) row.addProperty("syncTS", now);
            state.getAsJsonObject("syncTS").addProperty(table, now);
            save();
        }

        long lastSync(String table) {
            JsonObject ts = state.getAsJsonObject("syncTS");
            return ts.has(table) ? ts.get(table).getAsLong() : 0;
        }

        /** One entry per kept table, with the time it last changed. */
        JsonArray apiResources() {
            JsonArray answer = new JsonArray();
            int order = 0;
            for (String table : tables().keySet()) {
                order++;
                answer.add(obj("id", order, "resourceName", table, "isSync", true, "iPadSyncOrder", order, "syncTS", lastSync(table)));
            }
            return answer;
        }

        /** Products with the stock that live carts have reserved taken off the product and the SKU reserved. */
        JsonArray productsWithAvailableStock() {
            JsonArray answer = new JsonArray();
            for (JsonElement e : table("products")) {
                JsonObject product = e.getAsJsonObject().deepCopy();
                double reserved = 0;
                for (JsonElement r : table("reserveStocks")) {
                    if (num(r.getAsJsonObject(), "productId") != num(product, "id")) continue;
                    reserved += dbl(r.getAsJsonObject(), "quantity");
                    for (JsonObject sku : list(product, "skuDetails"))
                        if (num(sku, "id") == num(r.getAsJsonObject(), "batchNo")) sku.addProperty("stockQuantity", dbl(sku, "stockQuantity") - dbl(r.getAsJsonObject(), "quantity"));
                }
                product.addProperty("stock", dbl(product, "stock") - reserved);
                answer.add(product);
            }
            return answer;
        }

        /** Takes each billed line off its product's stock, and off the SKU billed (sign -1 puts it back). */
        void deductStock(JsonObject sale, int sign) {
            for (JsonObject line : list(sale, "products")) {
                JsonObject product = byId("products", str(line, "id"));
                if (product == null) continue;
                double qty = sign * dbl(line, "quantity") * (line.has("conversionFactor") && dbl(line, "conversionFactor") > 0 ? dbl(line, "conversionFactor") : 1);
                product.addProperty("stock", dbl(product, "stock") - qty);
                for (JsonObject sku : list(product, "skuDetails"))
                    if (str(sku, "skuNo").equals(str(line, "skuNo"))) sku.addProperty("stockQuantity", dbl(sku, "stockQuantity") - qty);
                touch("products", product);
            }
        }

        JsonObject findLead(String email, String mobile) {
            for (JsonElement e : leads()) {
                JsonObject lead = e.getAsJsonObject();
                if ((email != null && !email.isEmpty() && email.equalsIgnoreCase(str(lead, "emailId")))
                        || (mobile != null && !mobile.isEmpty() && mobile.equals(str(lead, "mobileNumber"))))
                    return lead;
            }
            return null;
        }

        JsonObject leadById(String id) {
            for (JsonElement e : leads()) if (str(e.getAsJsonObject(), "customerId").equals(id)) return e.getAsJsonObject();
            return null;
        }

        JsonObject productForCode(String code) {
            for (JsonElement e : seed.getAsJsonArray("products"))
                if (str(e.getAsJsonObject(), "productCode").equals(code)) return e.getAsJsonObject();
            return null;
        }

        JsonObject shopLocation(String installId) {
            for (JsonElement e : storeLocations())
                if (str(e.getAsJsonObject(), "installId").equals(installId)) return e.getAsJsonObject();
            return null;
        }

        boolean isKnownCustomer(String customerId) {
            if (leadById(customerId) != null) return true;
            for (JsonElement e : storeLocations())
                if (str(e.getAsJsonObject(), "customerId").equals(customerId)) return true;
            return false;
        }

        /** The product as SAM lists it: its demo URL and the store locations, pointing at this server. */
        JsonObject productForLead(JsonObject product) {
            JsonObject p = product.deepCopy();
            p.add("demoUrl", obj("internetUrl", baseUrl + "/demo", "welcomeMessage", str(product, "demoWelcomeMessage")));
            JsonArray locations = new JsonArray();
            for (JsonElement e : storeLocations()) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("internetUrl", baseUrl + "/live");
                l.addProperty("intranetUrl", "");
                locations.add(l);
            }
            p.add("storeUrl", locations);
            return p;
        }

        JsonObject userById(long id) {
            for (JsonElement e : users()) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
            return users().get(0).getAsJsonObject();
        }

        JsonObject userByCredentials(String name, String password) {
            for (JsonElement e : users()) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "userName").equalsIgnoreCase(name) && str(u, "password").equals(password)) return u;
            }
            return null;
        }

        JsonObject userByEmployeeId(String employeeId) {
            for (JsonElement e : users())
                if (str(e.getAsJsonObject(), "employeeId").equals(employeeId)) return e.getAsJsonObject();
            return null;
        }
    }

    /**
     * The q language of the retail server: clauses joined by "," must all hold, alternatives joined
     * by "|" need one to hold; operators ==, !=, >=, <=, >> (greater), << (less). A clause on a field
     * that no row of the table has is ignored. order is "field [asc|desc]", fields lists the keys kept.
     */
    static final class Query {
        private static final String[] OPS = {"==", "!=", ">=", "<=", ">>", "<<"};

        static List<JsonObject> filter(JsonArray all, String q) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : all) if (e.isJsonObject()) rows.add(e.getAsJsonObject());
            if (q == null || q.isEmpty()) return rows;
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject row : rows) {
                boolean all_ = true;
                for (String clause : q.split(",")) {
                    if (clause.isEmpty()) continue;
                    boolean any = false, known = false;
                    for (String alt : clause.split("\\|")) {
                        String[] c = parse(alt);
                        if (c == null || !fieldKnown(rows, c[0])) continue;
                        known = true;
                        any |= matches(row, c[0], c[1], c[2]);
                    }
                    if (known && !any) all_ = false;
                }
                if (all_) kept.add(row);
            }
            return kept;
        }

        private static String[] parse(String clause) {
            for (String op : OPS) {
                int i = clause.indexOf(op);
                if (i > 0) return new String[]{clause.substring(0, i).trim(), op, clause.substring(i + op.length()).trim()};
            }
            return null;
        }

        private static boolean fieldKnown(List<JsonObject> rows, String field) {
            for (JsonObject row : rows) if (!values(row, field).isEmpty() || row.has(field)) return true;
            return false;
        }

        /** The values at a dotted path; a list on the way contributes each of its rows. */
        static List<JsonElement> values(JsonElement node, String path) {
            List<JsonElement> out = new ArrayList<>();
            if (node == null || node.isJsonNull()) return out;
            if (node.isJsonArray()) {
                for (JsonElement e : node.getAsJsonArray()) out.addAll(values(e, path));
                return out;
            }
            if (!node.isJsonObject()) return out;
            JsonObject o = node.getAsJsonObject();
            int dot = path.indexOf('.');
            String head = dot < 0 ? path : path.substring(0, dot);
            if (!o.has(head)) {
                // A field of the customer or line rows can be asked for by its plain name (mobile).
                if (dot < 0) for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (e.getValue().isJsonArray()) for (JsonElement sub : e.getValue().getAsJsonArray())
                        if (sub.isJsonObject() && sub.getAsJsonObject().has(head)) out.add(sub.getAsJsonObject().get(head));
                return out;
            }
            if (dot < 0) {
                out.add(o.get(head));
                return out;
            }
            return values(o.get(head), path.substring(dot + 1));
        }

        private static boolean matches(JsonObject row, String field, String op, String value) {
            for (JsonElement v : values(row, field)) {
                String text = v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                int cmp = compare(text, value);
                switch (op) {
                    case "==": if (cmp == 0) return true; break;
                    case "!=": if (cmp != 0) return true; break;
                    case ">=": if (cmp >= 0) return true; break;
                    case "<=": if (cmp <= 0) return true; break;
                    case ">>": if (cmp > 0) return true; break;
                    case "<<": if (cmp < 0) return true; break;
                    default: break;
                }
            }
            return false;
        }

        static int compare(String a, String b) {
            try {
                return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
            } catch (NumberFormatException e) {
                return a.compareToIgnoreCase(b);
            }
        }

        static void order(List<JsonObject> rows, String order) {
            if (order == null || order.trim().isEmpty()) return;
            String[] parts = order.trim().split("\\s+");
            Comparator<JsonObject> c = (x, y) -> compare(str(x, parts[0]), str(y, parts[0]));
            rows.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        }

        static JsonObject project(JsonObject row, String fields) {
            JsonObject out = new JsonObject();
            for (String f : fields.split(",")) if (row.has(f.trim())) out.add(f.trim(), row.get(f.trim()));
            return out;
        }
    }

    /** Open verifySse streams; each gets the reader's events for its employee until a PUT ends them. */
    static final class SseHub {
        private final List<Listener> listeners = new ArrayList<>();

        private static final class Listener {
            final String employeeId;
            final java.util.concurrent.BlockingQueue<String> events = new java.util.concurrent.LinkedBlockingQueue<>();

            Listener(String employeeId) {
                this.employeeId = employeeId;
            }
        }

        void stream(HttpExchange ex, String employeeId) throws IOException {
            Listener listener = new Listener(employeeId == null ? "" : employeeId);
            synchronized (listeners) {
                listeners.add(listener);
            }
            ex.getResponseHeaders().set("Content-Type", "text/event-stream");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, 0);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(": waiting for the fingerprint reader\n\n".getBytes(StandardCharsets.UTF_8));
                os.flush();
                while (true) {
                    String event = listener.events.take();
                    if (event.isEmpty()) break;
                    os.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            } catch (InterruptedException | IOException e) {
                // the app closed the stream
            } finally {
                synchronized (listeners) {
                    listeners.remove(listener);
                }
                ex.close();
            }
        }

        void publish(String employeeId, String event) {
            synchronized (listeners) {
                for (Listener l : listeners)
                    if (l.employeeId.isEmpty() || l.employeeId.equals(employeeId)) l.events.add(event);
            }
        }

        void closeAll() {
            synchronized (listeners) {
                for (Listener l : listeners) l.events.add("");
            }
        }
    }
}
