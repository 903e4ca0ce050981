// Stand-in for the game's server (not the real server): a plain local HTTP server that answers the client's API paths.
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds 127.0.0.1, answers every path of the client's API with JSON computed from in-memory state
 * (see World), and serves a plain placeholder PNG under /images/NAME.png.
 *
 * Errors come back as an HTTP status with a body shaped like the client's NotLoggedDeviceResponse:
 * {"endpointStatus", "logged", "message", "error"}; a call for a character from a device other than
 * the one that last logged it in (getUser/createUser) gets 401 with logged:false.
 */
public final class GameServer {

    /** Requests whose version_code is below this get should_update_app = true (default for new servers). */
    public static volatile int minVersionCode = 0;

    private static final byte[] PNG = placeholderPng();

    private final HttpServer http;
    private final ExecutorService executor;
    private final World world = new World();

    private GameServer(HttpServer http) {
        this.http = http;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        });
        world.minVersionCode = minVersionCode;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static GameServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GameServer server = new GameServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        server.world.base = server.url();
        return server;
    }

    /** Base URL, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Requests whose version_code is below this get should_update_app = true. */
    public void setMinVersionCode(int versionCode) {
        synchronized (world) { world.minVersionCode = versionCode; }
    }

    /** Moves the server's clock forward (expedition timers, daily limits) without waiting. */
    public void advanceTime(long millis) {
        synchronized (world) { world.clockOffset += millis; }
    }

    /** Reseeds the random source behind item rarity, enchant, dungeon, expedition and fight rolls (default seed 42). */
    public void setSeed(long seed) {
        synchronized (world) { world.rnd = new java.util.Random(seed); }
    }

    /** Empties a character's inbox (the client can't remove a newsletter, so only this reaches an empty inbox). */
    public void clearInbox(long characterId) {
        synchronized (world) { world.chars.get(characterId).inbox.clear(); }
    }

    /** The push token last registered for a character, or null. */
    public String pushToken(long characterId) {
        synchronized (world) { World.Char c = world.chars.get(characterId); return c == null ? null : c.pushToken; }
    }

    /** Runs by hand: java gameserver.GameServer [port] [minVersionCode]. */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) minVersionCode = Integer.parseInt(args[1]);
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in game server at " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            JsonElement out;
            try {
                JsonElement parsed = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                out = world.call(path, ex.getRequestHeaders().getFirst("GOOGLE_TOKEN"), ex.getRequestHeaders().getFirst("DEVICE_UUID"), body);
            } catch (World.ApiError e) {
                status = e.status;
                out = error(e.code, e.getMessage(), e.logged);
            } catch (JsonParseException e) {
                status = 400;
                out = error("BAD_REQUEST", "body is not JSON", true);
            } catch (RuntimeException e) {
                status = 500;
                out = error("SERVER_ERROR", String.valueOf(e), true);
            }
            send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(String code, String message, boolean logged) {
        return Catalog.o("endpointStatus", code, "logged", logged, "message", message, "error", code);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0x7A8C99);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
