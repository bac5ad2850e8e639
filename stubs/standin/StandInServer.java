/*
 * Stand-in for the app's outside servers, which cannot be had here (README-style note):
 *  - the station-list download, second source: https://downloads.tuner-app.example/bazasqlitespremnazip/hungary/re-baza-down-android-json-v2.zip
 *  - the station-list download, first source (counts the download and sends the same zip):
 *    https://www.stats-host.example/stats/downdb/?co=hungary&os=...&ver=...&baz=2
 *  - the listener stats ping: https://www.streamhub.example/stats/station-online/?zemlja=hungary&xstanicexyzre=...&xosxyzre=...
 *  - the sample stations' streams on http://stream.streamhub.example/: a live MP3 stream per
 *    station with ICY headers and ICY metadata, and one HLS playlist (hls/live.m3u8) of TS segments.
 * The zip holds db-android-v2.json, built at start from the sample list in this folder
 * (db-android-v2.json); the media (station.mp3, live.m3u8, seg0.ts, seg1.ts) sit beside it.
 *
 * Use: StandInServer.start() (idempotent) serves HTTPS on port 443 and HTTP on port 80. The TLS
 * key is self-signed, made at start by the JDK's keytool, and its certificate is added to this
 * JVM's trust store: call start() before the app builds its HTTP clients. The app's URLs stay as
 * they are: the JVM is started with -Djdk.net.hosts.file=<project>/stubs/standin/hosts, which maps
 * those hosts to this machine. hits() lists the requests seen; setDown(pathPrefix, true) answers
 * 503 there; stop() closes the ports and every open stream.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** One request as the server saw it; headers are looked up case-insensitively. */
    public record Hit(String method, String host, String path, Map<String, String> query, Map<String, String> headers) {
    }

    /** The one country whose list is kept here, as the app's URLs name it. */
    static final String COUNTRY = "hungary";
    static final int META_INTERVAL = 8192;
    static final int STREAM_LOOPS = 100;

    private static final List<Hit> hits = new CopyOnWriteArrayList<>();
    private static final Set<String> down = ConcurrentHashMap.newKeySet();
    private static final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private static final List<ServerSocket> ports = new ArrayList<>();
    private static ExecutorService pool;
    /** Made once per JVM, so clients built before a stop() and start() still trust the key. */
    private static SSLContext tls;
    private static File dir;
    private static byte[] zip;
    /** stream path ("/dunapop.mp3") → {name, genres, webpath} of the station that streams there. */
    private static final Map<String, String[]> streams = new HashMap<>();

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (!ports.isEmpty()) {
            return;
        }
        // The folder of the hosts file that the one JVM setting names is this folder.
        dir = new File(System.getProperty("jdk.net.hosts.file", "stubs/standin/hosts")).getAbsoluteFile().getParentFile();
        byte[] list = Files.readAllBytes(new File(dir, "db-android-v2.json").toPath());
        zip = zip("db-android-v2.json", list);
        readStations(new String(list, StandardCharsets.UTF_8));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        if (tls == null) {
            tls = tls();
        }
        ports.add(tls.getServerSocketFactory().createServerSocket(443));
        ports.add(new ServerSocket(80));
        for (ServerSocket port : ports) {
            pool.execute(() -> {
                while (!port.isClosed()) {
                    try {
                        Socket socket = port.accept();
                        open.add(socket);
                        pool.execute(() -> serve(socket));
                    } catch (IOException closed) {
                        return;
                    }
                }
            });
        }
    }

    public static synchronized void stop() throws IOException {
        for (ServerSocket port : ports) {
            port.close();
        }
        for (Socket socket : open) {
            socket.close();
        }
        ports.clear();
        if (pool != null) {
            pool.shutdown();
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

    /** One request per connection (HTTP/1.0, closed after the answer). */
    private static void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
            URI uri = URI.create(request[1]);
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            hits.add(new Hit(request[0], headers.get("Host"), path, query, headers));
            OutputStream out = socket.getOutputStream();
            if (down.stream().anyMatch(path::startsWith)) {
                send(out, "503 Service Unavailable", "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/bazasqlitespremnazip/" + COUNTRY + "/re-baza-down-android-json-v2.zip")
                    || path.equals("/stats/downdb/") && COUNTRY.equals(query.get("co"))) {
                send(out, "200 OK", "application/zip", zip);
            } else if (path.equals("/stats/station-online/") && query.containsKey("xstanicexyzre")) {
                send(out, "200 OK", "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (streams.containsKey(path) && path.endsWith(".mp3")) {
                stream(out, streams.get(path), "1".equals(headers.get("Icy-MetaData")));
            } else if (path.equals("/hls/live.m3u8")) {
                send(out, "200 OK", "application/vnd.apple.mpegurl", Files.readAllBytes(new File(dir, "live.m3u8").toPath()));
            } else if (path.matches("/hls/seg[0-9]+\\.ts") && new File(dir, path.substring(5)).isFile()) {
                send(out, "200 OK", "video/mp2t", Files.readAllBytes(new File(dir, path.substring(5)).toPath()));
            } else {
                send(out, "404 Not Found", "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException gone) {
            // the client went away or sent no HTTP request
        } finally {
            open.remove(socket);
        }
    }

    /**
     * A live MP3 stream: the sample file over and over, with the ICY headers and, when the client
     * asks with Icy-MetaData: 1, a metadata block every META_INTERVAL bytes (the StreamTitle in the
     * first one, empty ones after).
     */
    private static void stream(OutputStream out, String[] station, boolean meta) throws IOException {
        byte[] audio = Files.readAllBytes(new File(dir, "station.mp3").toPath());
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: " + station[0] + "\r\nicy-genre: " + station[1]
                + "\r\nicy-url: " + station[2] + "\r\nicy-br: 64\r\nicy-pub: 1\r\n"
                + (meta ? "icy-metaint: " + META_INTERVAL + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.UTF_8));
        byte[] title = ("StreamTitle='" + station[0] + " - Sample tone';").getBytes(StandardCharsets.UTF_8);
        int sinceMeta = 0;
        boolean titleSent = false;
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
    }

    private static void send(OutputStream out, String status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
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

    /**
     * The app checks server certificates against the platform's trust store: this JVM's store
     * becomes its default CA certificates plus the stand-in's certificate.
     */
    private static void trust(Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            store.load(in, "changeit".toCharArray());
        }
        store.setCertificateEntry("stand-in", certificate);
        File file = File.createTempFile("standin-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
    }

    /** A TLS context over a self-signed key for the stood-in hosts, made with the JDK's keytool. */
    private static SSLContext tls() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "standin".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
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
        trust(keys.getCertificate("standin"));
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
