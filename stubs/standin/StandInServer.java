/*
 * Stand-in for the app's outside servers, which cannot be had here (README-style note):
 *  - the station-list download, second source: https://downloads.tuner-app.example/bazasqlitespremnazip/<co>/re-baza-down-android-json-v2.zip
 *  - the station-list download, first source (counts the download, then sends the zip):
 *    https://www.stats-host.example/stats/downdb/?co=<co>&os=...&ver=...&baz=2
 *  - the listener stats ping: https://www.streamhub.example/stats/station-online/?zemlja=...&xstanicexyzre=...&xosxyzre=...
 *  - the sample stations' streams on http://stream.streamhub.example/: a plain MP3 stream with ICY
 *    headers and ICY metadata per station, and one HLS playlist (hls/live.m3u8) of TS segments.
 * The zip holds db-android-v2.json, built at start from the sample list in this folder
 * (db-android-v2.json); the media files (station.mp3, seg0.ts, seg1.ts, live.m3u8) sit beside it.
 *
 * Use: StandInServer.start() (idempotent) serves HTTPS on port 443, with a self-signed key made at
 * start by the JDK's keytool, and HTTP on port 80. The app's URLs stay as they are: the JVM is
 * started with -Djdk.net.hosts.file=<project>/stubs/standin/hosts, which maps those hosts to this
 * machine. hits() lists the requests seen; setDown(pathPrefix, true) answers 503 there; stop() ends it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** One request as the server saw it. */
    public record Hit(String method, String host, String path, Map<String, String> query, Headers headers) {
    }

    /** The one country whose list is kept here, as the app's URLs name it. */
    static final String COUNTRY = "hungary";
    static final int META_INTERVAL = 8192;
    static final int STREAM_LOOPS = 100;

    private static final List<Hit> hits = new CopyOnWriteArrayList<>();
    private static final Set<String> down = ConcurrentHashMap.newKeySet();
    private static HttpsServer https;
    private static HttpServer http;
    private static File dir;
    private static byte[] zip;
    /** stream path ("/dunapop.mp3") → {name, genres, webpath} of the station that streams there. */
    private static final Map<String, String[]> streams = new HashMap<>();

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (https != null) {
            return;
        }
        dir = new File(new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "../../stubs/standin").getCanonicalFile();
        byte[] list = Files.readAllBytes(new File(dir, "db-android-v2.json").toPath());
        zip = zip("db-android-v2.json", list);
        readStations(new String(list, StandardCharsets.UTF_8));

        https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = HttpServer.create(new InetSocketAddress(80), 0);
        for (HttpServer server : new HttpServer[] {https, http}) {
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            http.stop(0);
            https = null;
            http = null;
        }
    }

    public static List<Hit> hits() {
        return new ArrayList<>(hits);
    }

    public static void clearHits() {
        hits.clear();
    }

    public static void setDown(String pathPrefix, boolean isDown) {
        if (isDown) {
            down.add(pathPrefix);
        } else {
            down.remove(pathPrefix);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on :443 and :80");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Headers headers = new Headers();
            headers.putAll(ex.getRequestHeaders());
            hits.add(new Hit(ex.getRequestMethod(), headers.getFirst("Host"), path, query, headers));
            for (String prefix : down) {
                if (path.startsWith(prefix)) {
                    send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path.equals("/bazasqlitespremnazip/" + COUNTRY + "/re-baza-down-android-json-v2.zip")
                    || path.equals("/stats/downdb/") && COUNTRY.equals(query.get("co"))) {
                send(ex, 200, "application/zip", zip);
            } else if (path.equals("/stats/station-online/") && query.containsKey("xstanicexyzre")) {
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (streams.containsKey(path) && path.endsWith(".mp3")) {
                stream(ex, streams.get(path));
            } else if (path.equals("/hls/live.m3u8")) {
                send(ex, 200, "application/vnd.apple.mpegurl", Files.readAllBytes(new File(dir, "live.m3u8").toPath()));
            } else if (path.matches("/hls/seg[0-9]+\\.ts") && new File(dir, path.substring(5)).isFile()) {
                send(ex, 200, "video/mp2t", Files.readAllBytes(new File(dir, path.substring(5)).toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * A live MP3 stream: the sample file over and over, with the ICY headers and, when the client
     * asks with Icy-MetaData: 1, a StreamTitle block every META_INTERVAL bytes (the title in the
     * first one, empty blocks after).
     */
    private static void stream(HttpExchange ex, String[] station) throws IOException {
        byte[] audio = Files.readAllBytes(new File(dir, "station.mp3").toPath());
        boolean meta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("icy-name", station[0]);
        ex.getResponseHeaders().set("icy-genre", station[1]);
        ex.getResponseHeaders().set("icy-url", station[2]);
        ex.getResponseHeaders().set("icy-br", "64");
        ex.getResponseHeaders().set("icy-pub", "1");
        if (meta) {
            ex.getResponseHeaders().set("icy-metaint", String.valueOf(META_INTERVAL));
        }
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        byte[] title = ("StreamTitle='" + station[0] + " - Sample tone';").getBytes(StandardCharsets.UTF_8);
        int sinceMeta = 0;
        boolean titleSent = false;
        try {
            for (int loop = 0; loop < STREAM_LOOPS; loop++) {
                for (int pos = 0; pos < audio.length; ) {
                    int n = meta ? Math.min(audio.length - pos, META_INTERVAL - sinceMeta) : audio.length - pos;
                    out.write(audio, pos, n);
                    pos += n;
                    sinceMeta += n;
                    if (meta && sinceMeta == META_INTERVAL) {
                        int blocks = titleSent ? 0 : (title.length + 15) / 16;
                        byte[] block = new byte[1 + blocks * 16];
                        block[0] = (byte) blocks;
                        if (!titleSent) {
                            System.arraycopy(title, 0, block, 1, title.length);
                        }
                        out.write(block);
                        titleSent = true;
                        sinceMeta = 0;
                    }
                }
                out.flush();
            }
        } catch (IOException closedByClient) {
            // the player went away
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Maps each station's stream path to its name, genre names and web page, from the sample list. */
    private static void readStations(String json) {
        JsonObject list = JsonParser.parseString(json).getAsJsonObject();
        Map<Integer, String> genres = new HashMap<>();
        for (JsonElement g : list.getAsJsonArray("tgenres")) {
            genres.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject().get("name").getAsString());
        }
        Map<Integer, List<String>> stationGenres = new HashMap<>();
        for (JsonElement c : list.getAsJsonArray("tconnect")) {
            stationGenres.computeIfAbsent(c.getAsJsonObject().get("idstation").getAsInt(), k -> new ArrayList<>())
                    .add(genres.get(c.getAsJsonObject().get("idgenre").getAsInt()));
        }
        for (JsonElement e : list.getAsJsonArray("tstations")) {
            JsonObject s = e.getAsJsonObject();
            streams.put(URI.create(s.get("streampath").getAsString()).getPath(), new String[] {s.get("name").getAsString(),
                    String.join(",", stationGenres.getOrDefault(s.get("stationid").getAsInt(), List.of())), s.get("webpath").getAsString()});
        }
    }

    /** A TLS context over a self-signed key for the stood-in hosts, made with the JDK's keytool. */
    private static SSLContext tls() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "standin".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in", "-ext", "SAN=dns:downloads.tuner-app.example,dns:www.stats-host.example,"
                        + "dns:www.streamhub.example,dns:stream.streamhub.example,dns:localhost",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "standin")
                .redirectErrorStream(true).start();
        byte[] log = keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(log, StandardCharsets.UTF_8));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, pass);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
