/*
 * Loads data.json once into memory and serves it from an HttpServer bound to the loopback address.
 * Each GET is checked against the picture path and answered with a generated 64-pixel PNG or a
 * 404. Any other request has its body parsed as JSON and is routed by the last segment of its path
 * through the synchronized answer method. There, the database-info and registration calls are
 * looked up by Server_Registration_ID, and Place_Orders is handed to placeOrder. Every other call
 * first needs a customer matched by Database_Name and Customer_ID. The status call is answered
 * before the ordering check: status "A" with Allowed_Minutes still left, counted from
 * construction. Registration adds customers to the in-memory data and placeOrder appends to
 * orders, both under the same lock. A RuntimeException thrown while handling a request becomes a
 * 400 whose body is the exception's text.
 */
package orderserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the firm's order server, which can't be had here. It serves the app's seven calls
 * and its item pictures on 127.0.0.1 from the data in stubs/orderserver/data.json, computing each
 * answer from the request and that data. The app reaches it through the JVM's http.proxyHost and
 * http.proxyPort settings, so requests arrive in proxy form and are answered by their path.
 * Run alone: java orderserver.OrderServer PORT (see README.md).
 */
public class OrderServer {

    public static final String DATA_FILE = "stubs/orderserver/data.json";
    private static final Pattern PICTURE = Pattern.compile("/A_Files/Item_Codes_188/(?:Thumb/)?([^/]+)\\.png");
    private static final Pattern QUOTED_ID = Pattern.compile("'([^']*)'");

    private final HttpServer server;
    private final JsonObject data;
    private final long startMillis = System.currentTimeMillis();
    /** Every order taken, as it was received. */
    public final List<JsonObject> orders = new ArrayList<>();

    public OrderServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        OrderServer orderServer = new OrderServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in order server on 127.0.0.1:" + orderServer.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                Matcher picture = PICTURE.matcher(path);
                byte[] png = picture.matches() ? picture(picture.group(1)) : null;
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = answer(path.substring(path.lastIndexOf('/') + 1), request);
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject answer(String method, JsonObject request) {
        if (method.equals("getDatabase_Info")) {
            JsonObject settings = registration(request);
            if (settings == null) {
                return result("0", "Unknown registration");
            }
            double min = Double.MAX_VALUE;
            double max = 0;
            for (JsonElement item : data.getAsJsonArray("items")) {
                double rate = item.getAsJsonObject().get("Item_Rate").getAsDouble();
                min = Math.min(min, rate);
                max = Math.max(max, rate);
            }
            JsonObject info = settings.deepCopy();
            info.addProperty("Min_Rate", min);
            info.addProperty("Max_Rate", max);
            return withData(result("1", "Database information"), list(info));
        }
        if (method.equals("Request_For_Registration")) {
            String mobile = text(request, "Mobile_No");
            if (registration(request) == null || mobile.isEmpty()) {
                return result("0", "Registration needs a known registration id and a mobile number");
            }
            JsonObject customer = find("customers", "Mobile_No", mobile);
            if (customer == null) {
                customer = new JsonObject();
                customer.addProperty("Customer_ID", String.valueOf(101 + data.getAsJsonArray("customers").size()));
                customer.addProperty("Mobile_No", mobile);
                customer.addProperty("Customer_Status", "P");
                data.getAsJsonArray("customers").add(customer);
            }
            JsonObject answer = result("1", "Registered " + mobile);
            answer.addProperty("Value", text(customer, "Customer_ID"));
            return answer;
        }
        if (method.equals("Place_Orders")) {
            return placeOrder(request);
        }
        JsonObject customer = customer(request);
        if (customer == null) {
            return result("0", "Unknown customer or database");
        }
        if (method.equals("getMember_Status")) {
            JsonObject status = new JsonObject();
            status.addProperty("Customer_Status", text(customer, "Customer_Status"));
            status.addProperty("MINUTES", String.valueOf(minutesLeft(customer)));
            status.addProperty("Has_Rate", String.valueOf(customer.has("Has_Rate") && customer.get("Has_Rate").getAsBoolean()));
            return withData(result("1", "Status"), list(status));
        }
        if (!mayOrder(customer)) {
            return result("2", "Ordering is closed for your account");
        }
        if (method.equals("getItem_Groups")) {
            return withData(result("1", "Groups"), data.getAsJsonArray("groups"));
        }
        if (!method.equals("getItems") && !method.equals("getSpecification")) {
            return null;
        }
        JsonArray groups = new JsonArray();
        Matcher quoted = QUOTED_ID.matcher(text(request, "Item_Group_IDs"));
        while (quoted.find()) {
            JsonObject group = find("groups", "Item_Group_ID", quoted.group(1));
            if (group != null) {
                groups.add(method.equals("getItems") ? groupWithItems(group) : groupSpecifications(group));
            }
        }
        return withData(result("1", method), groups);
    }

    private JsonObject placeOrder(JsonObject request) {
        JsonObject customer = customer(request);
        if (customer == null || !request.has("Order_Details") || text(request, "Order_ID").isEmpty()) {
            return result("0", "The order names no known customer, order id or lines");
        }
        if (!mayOrder(customer)) {
            return result("2", "Ordering is closed for your account");
        }
        JsonArray lines = request.getAsJsonArray("Order_Details");
        for (JsonElement line : lines) {
            if (find("items", "Item_Code_ID", text(line.getAsJsonObject(), "Item_Code_ID")) == null) {
                return result("0", "Unknown item " + text(line.getAsJsonObject(), "Item_Code_ID"));
            }
        }
        orders.add(request.deepCopy());
        System.out.println("Order taken: " + request);
        JsonObject answer = result("1", "Order placed");
        answer.addProperty("Value", "Order " + text(request, "Order_ID") + " placed with " + lines.size() + " lines");
        return answer;
    }

    /** The group with its items, each without its group id. */
    private JsonObject groupWithItems(JsonObject group) {
        JsonObject answer = new JsonObject();
        answer.add("Item_Group_ID", group.get("Item_Group_ID"));
        answer.add("Item_Group", group.get("Item_Group"));
        JsonArray items = new JsonArray();
        for (JsonObject item : itemsOf(group)) {
            JsonObject copy = item.deepCopy();
            copy.remove("Item_Group_ID");
            items.add(copy);
        }
        answer.add("Items", items);
        return answer;
    }

    /** The group's information types, each with the distinct values its items have. */
    private JsonObject groupSpecifications(JsonObject group) {
        Map<String, JsonArray> valuesByType = new LinkedHashMap<>();
        for (JsonObject item : itemsOf(group)) {
            for (JsonElement element : item.getAsJsonArray("Specifications")) {
                String type = text(element.getAsJsonObject(), "Additional_Information_Type_ID");
                JsonArray values = valuesByType.computeIfAbsent(type, key -> new JsonArray());
                if (!values.contains(element)) {
                    values.add(element.deepCopy());
                }
            }
        }
        JsonArray aits = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : valuesByType.entrySet()) {
            JsonObject ait = new JsonObject();
            ait.addProperty("Additional_Information_Type", text(data.getAsJsonObject("specification_types"), entry.getKey()));
            ait.add("Specification", entry.getValue());
            aits.add(ait);
        }
        JsonObject answer = new JsonObject();
        answer.add("Item_Group_ID", group.get("Item_Group_ID"));
        answer.add("AIT", aits);
        return answer;
    }

    private List<JsonObject> itemsOf(JsonObject group) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("items")) {
            if (text(item.getAsJsonObject(), "Item_Group_ID").equals(text(group, "Item_Group_ID"))) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    /** A solid square in a colour of its own for each known image id, or null. */
    private byte[] picture(String imageId) throws IOException {
        boolean known = find("groups", "Item_Image_ID", imageId) != null;
        for (JsonElement item : data.getAsJsonArray("items")) {
            known |= ("," + text(item.getAsJsonObject(), "Image_IDs") + ",").contains("," + imageId + ",");
        }
        if (!known) {
            return null;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = (imageId.hashCode() * 0x9E3779B1) & 0xffffff | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject registration(JsonObject request) {
        JsonElement settings = data.getAsJsonObject("registrations").get(text(request, "Server_Registration_ID"));
        return settings == null ? null : settings.getAsJsonObject();
    }

    /** The customer named by Customer_ID, if the request names a registration's database. */
    private JsonObject customer(JsonObject request) {
        for (Map.Entry<String, JsonElement> registration : data.getAsJsonObject("registrations").entrySet()) {
            if (text(registration.getValue().getAsJsonObject(), "Live_Database_Name").equals(text(request, "Database_Name"))) {
                return find("customers", "Customer_ID", text(request, "Customer_ID"));
            }
        }
        return null;
    }

    private boolean mayOrder(JsonObject customer) {
        return text(customer, "Customer_Status").equals("A") && minutesLeft(customer) > 0;
    }

    /** The allowed minutes, counted down from the server's start. */
    private long minutesLeft(JsonObject customer) {
        if (!text(customer, "Customer_Status").equals("A") || !customer.has("Allowed_Minutes")) {
            return 0;
        }
        long elapsed = (System.currentTimeMillis() - startMillis) / 60000;
        return Math.max(0, customer.get("Allowed_Minutes").getAsLong() - elapsed);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject result(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", result);
        answer.addProperty("Message", message);
        answer.addProperty("Token", UUID.randomUUID().toString());
        return answer;
    }

    private static JsonArray list(JsonObject record) {
        JsonArray list = new JsonArray();
        list.add(record);
        return list;
    }

    private static JsonObject withData(JsonObject answer, JsonArray records) {
        answer.add("Data", records);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
