package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in: a GraphQL server (GET ?query= or POST) at any path ending in /graphql, the REST upload
 * service (/api/v1/upload_images/..., /api/v1/upload_media/...), uploaded files under /uploads/, the app store's
 * listing pages (/store/apps/details?id=) of the packages in store_listings, a 1x1 image
 * for any other image path, and the payment gateway's page (/payment...), a host that is not rebuilt: it answers
 * unpaid until a test's own call marks the checkout's payment paid. Loopback only.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8765;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final Store store = new Store();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Requests whose path and decoded query hold one of these answer 500, as a failing backend would (tests only). */
    public final java.util.Set<String> failing = ConcurrentHashMap.newKeySet();
    private final GraphQL graphql;
    private HttpServer http;

    public StubServer() {
        Resolvers resolvers = new Resolvers(store);
        InputStream sdl = StubServer.class.getResourceAsStream("/stubserver/schema.graphqls");
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", b -> b.defaultDataFetcher(resolvers::resolve))
                .type("Mutation", b -> b.defaultDataFetcher(resolvers::resolve))
                .build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(new InputStreamReader(sdl, StandardCharsets.UTF_8)), wiring);
        graphql = GraphQL.newGraphQL(schema).build();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the store back to the data file and forgets uploaded files. */
    public void reset() {
        store.reset();
        files.clear();
        failing.clear();
    }

    public Store store() {
        return store;
    }

    /** Runs one GraphQL request as the app would send it; token may be null. Returns the JSON reply. */
    public String execute(String query, String token) {
        return GSON.toJson(executeToMap(query, token));
    }

    private Map<String, Object> executeToMap(String query, String token) {
        Map<String, Object> user = null;
        if (token != null && !token.isEmpty()) {
            user = store.userForToken(token);
            if (user == null) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("message", "Unauthenticated.");
                error.put("debugMessage", "Unauthenticated.");
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("errors", Collections.singletonList(error));
                reply.put("data", null);
                return reply;
            }
        }
        Map<Object, Object> context = new LinkedHashMap<>();
        if (user != null) context.put("user", user);
        ExecutionResult result = graphql.execute(ExecutionInput.newExecutionInput().query(query).graphQLContext(context).build());
        return result.toSpecification();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            if (failing.stream().anyMatch(decode(path + "?" + rawQuery)::contains)) throw new IllegalStateException("failing");
            if (path.endsWith("/graphql")) {
                String query = param(rawQuery, "query");
                if (query == null && body.length > 0) {
                    String text = new String(body, StandardCharsets.UTF_8);
                    query = text.trim().startsWith("{") && text.contains("\"query\"")
                            ? String.valueOf(GSON.fromJson(text, Map.class).get("query")) : text;
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth == null ? null : auth.replaceFirst("^Bearer\\s*", "").trim();
                send(ex, 200, "application/json; charset=utf-8", execute(query == null ? "" : query, token).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/api/v1/upload_images/") || path.contains("/api/v1/upload_media/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(upload(path, rawQuery, ex.getRequestHeaders().getFirst("Content-Type"), body)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/payment")) {
                payment(ex, decode(path));
            } else if (path.equals("/store/apps/details") && store.find("store_listings", "id", param(rawQuery, "id")) != null) {
                // the app store's listing page of a package: its current version sits in the page data as [[["x.y"]]]
                Map<String, Object> app = store.find("store_listings", "id", param(rawQuery, "id"));
                // The page holds only the name heading and the version script, far less than the
                // store's real listing page, so nothing but the name and that one version value
                // can be read from it.
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + app.get("name") + "</h1><script>data:[[[\""
                        + app.get("version") + "\"]]]</script></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/") && files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", files.get(path));
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                // Any image path that has no stored upload gets the same 1x1 PNG with status 200,
                // whatever file it names, so pictures never come back missing here, and none comes
                // back with its real content as it would from a real image host.
                send(ex, 200, "image/png", PIXEL);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The gateway's page for a payment (its transaction_id in the path's params). A payment that the store holds
     * "paid" (only a test sets that) sends the browser back to the shop with transaction_status=success; any other
     * stays on an unpaid page.
     */
    private void payment(HttpExchange ex, String path) throws IOException {
        Map<String, Object> pay = store.find("payments", "transaction_id", Resolvers.params(path).get("transaction_id"));
        if (pay != null && "paid".equals(pay.get("status"))) {
            ex.getResponseHeaders().set("Location", baseUrl() + "payment/return?" + java.net.URLEncoder.encode(
                    "sp_name=sales_order_payment;transaction_id=" + pay.get("transaction_id") + ";transaction_status=success;", StandardCharsets.UTF_8));
            send(ex, 302, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "text/html", (path.startsWith("/payment/return") ? "<p>Back to the shop</p>" : "<p>Awaiting payment</p>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stores an upload; its parameters are key=value pairs joined by & in the last path segment and the query. */
    private Map<String, Object> upload(String path, String rawQuery, String contentType, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        String tail = path.substring(path.lastIndexOf('/') + 1) + (rawQuery == null ? "" : "&" + rawQuery);
        for (String kv : tail.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        String filename = "upload.bin";
        byte[] content = body;
        if (contentType != null && contentType.contains("boundary=")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String value = part.substring(head + 4).replaceFirst("\r\n$", "");
                if (m.find()) {
                    filename = m.group(1).isEmpty() ? filename : m.group(1);
                    content = value.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                    if (n.find()) p.putIfAbsent(n.group(1), value);
                }
            }
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("entity", path.contains("/upload_media/") ? "profile" : "order");
        rec.put("order_no", p.get("order_no"));
        rec.put("entity_id", p.get("entity_id"));
        rec.put("user_id", p.get("user_id"));
        rec.put("name", p.getOrDefault("name", filename));
        rec.put("type", p.getOrDefault("type", p.getOrDefault("entity_type", "image")));
        rec.put("filename", filename);
        rec = store.insert("uploads", rec);
        String filePath = "/uploads/" + Store.str(rec.get("id")) + "/" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(filePath, content);
        rec.put("cover", baseUrl() + filePath.substring(1));
        if ("profile".equals(rec.get("entity"))) {
            Map<String, Object> user = store.find("users", "id", p.get("entity_id"));
            if (user != null) user.put("cover", rec.get("cover"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filename", filename);
        data.put("path", rec.get("cover"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "200");
        reply.put("message", "File uploaded");
        reply.put("data", data);
        return reply;
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String kv : rawQuery.split("&")) {
            if (kv.startsWith(name + "=")) return decode(kv.substring(name.length() + 1));
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Starts the server: args [port], default 8765. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server listening on " + s.baseUrl());
    }
}
