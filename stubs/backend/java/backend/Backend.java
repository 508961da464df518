package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stand-in for the app's backend (its servers cannot be reached from here): one HTTPS server for
 * every example host of the app, on 127.0.0.1:443 and 127.0.0.1:61980, built on OkHttp's mock
 * server. It answers from the number data in stubs/backend/data/numbers.txt: the number check, the
 * offline database (zdata files made from the same data), block reports and reviews (kept in its
 * folder), server messages (from messages.txt) and the subscription check, which as a licence
 * server always answers "not subscribed" (204).
 * <p>
 * Run: {@code Backend <data dir> <work dir>}; it writes the trust store of its certificate to
 * {@code <work dir>/truststore.p12} (password "changeit") and the requests it keeps under
 * {@code <work dir>/received}.
 */
public final class Backend extends Dispatcher {
    public static final String[] HOSTS = {"screening.example", "api3.service.example", "api3.reviews.example",
            "api3.appservice.example", "api3.subscriptions.example"};

    /** number -> class and category, e.g. "1" and "4". */
    private final Map<String, String[]> numbers = new LinkedHashMap<>();
    private final String message;
    private final File received;
    private final Map<String, byte[]> files = new TreeMap<>();
    private final List<MockWebServer> servers = new ArrayList<>();

    public Backend(File dataDir, File workDir) throws IOException {
        for (String line : Files.readAllLines(new File(dataDir, "numbers.txt").toPath())) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3 && !parts[0].startsWith("#")) {
                numbers.put(parts[0], new String[] {parts[1], parts[2]});
            }
        }
        String text = "";
        for (String line : Files.readAllLines(new File(dataDir, "messages.txt").toPath())) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                text = line.trim();
            }
        }
        this.message = text;
        this.received = new File(workDir, "received");
        received.mkdirs();
        buildDatabase();
    }

    /**
     * The server's certificate for the app's hosts, signed by a root of its own: made once and kept
     * in {@code <work dir>/server.p12}, with the root alone in {@code truststore.p12} for the app's side.
     */
    public static HandshakeCertificates certificates(File workDir) throws Exception {
        File serverFile = new File(workDir, "server.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        if (!serverFile.exists()) {
            workDir.mkdirs();
            HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).commonName("callfilter test root").build();
            HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("localhost").signedBy(root);
            for (String host : HOSTS) {
                builder.addSubjectAlternativeName(host);
            }
            HeldCertificate server = builder.addSubjectAlternativeName("localhost").build();
            keys.load(null, null);
            keys.setKeyEntry("server", server.keyPair().getPrivate(), password,
                    new java.security.cert.Certificate[] {server.certificate(), root.certificate()});
            try (FileOutputStream out = new FileOutputStream(serverFile)) {
                keys.store(out, password);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("root", root.certificate());
            try (FileOutputStream out = new FileOutputStream(new File(workDir, "truststore.p12"))) {
                trust.store(out, password);
            }
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream(serverFile)) {
            keys.load(in, password);
        }
        java.security.cert.Certificate[] chain = keys.getCertificateChain("server");
        java.security.cert.X509Certificate serverCert = (java.security.cert.X509Certificate) chain[0];
        HeldCertificate held = new HeldCertificate(new java.security.KeyPair(serverCert.getPublicKey(),
                (java.security.PrivateKey) keys.getKey("server", password)), serverCert);
        return new HandshakeCertificates.Builder().heldCertificate(held, (java.security.cert.X509Certificate) chain[1]).build();
    }

    /** Starts the servers; returns this. */
    public Backend start(File workDir) throws Exception {
        HandshakeCertificates certificates = certificates(workDir);
        for (int port : new int[] {443, 61980}) {
            MockWebServer server = new MockWebServer();
            server.useHttps(certificates.sslSocketFactory(), false);
            server.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
            server.setDispatcher(this);
            server.start(InetAddress.getByName("127.0.0.1"), port);
            servers.add(server);
        }
        return this;
    }

    public void stop() throws IOException {
        for (MockWebServer server : servers) {
            server.shutdown();
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String host = request.getHeader("Host") == null ? "" : request.getHeader("Host").replaceAll(":\\d+$", "");
            String path = url.encodedPath();
            if (host.equals("screening.example") && path.startsWith("/int-api/")) {
                return check(path.substring("/int-api/".length()));
            }
            if (host.equals("api3.service.example") && path.equals("/secureRecieverv1.php")) {
                keep("reports.log", request);
                return new MockResponse().setResponseCode(200);
            }
            if (host.equals("api3.reviews.example") && path.equals("/secureReceiver2v1.php")) {
                Map<String, String> form = form(request);
                if (!md5("cl" + form.getOrDefault("key", "")).equals(form.get("hash"))) {
                    return new MockResponse().setResponseCode(406);
                }
                keep("reviews.log", request);
                return new MockResponse().setResponseCode(200);
            }
            if (host.equals("api3.appservice.example") && path.equals("/mc.php")) {
                return new MockResponse().setResponseCode(200).setBody(message);
            }
            if (host.equals("api3.appservice.example") && path.equals("/db/list")) {
                return new MockResponse().setResponseCode(200).setBody(String.join("\n", files.keySet()));
            }
            if (host.equals("api3.appservice.example") && path.startsWith("/db/") && files.containsKey(path.substring(4))) {
                return new MockResponse().setResponseCode(200).setBody(new Buffer().write(files.get(path.substring(4))));
            }
            if (host.equals("api3.subscriptions.example") && path.equals("/secureReceiver3v1.php")) {
                keep("subscriptions.log", request);
                return new MockResponse().setResponseCode(204);
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    /** "0" for a clean number, class + "0" + category for a listed one, 404 for one it does not know. */
    private MockResponse check(String number) {
        String[] entry = numbers.get(number);
        if (entry == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(200).setBody(entry[0].equals("0") ? "0" : entry[0] + "0" + entry[1]);
    }

    /**
     * The offline database: numbers of ten digits or more in zzdata/db(first three digits).zdata,
     * records of (key, code, trailing) over the digits after the first three; shorter numbers in
     * zzdata/dbssn.zdata, records of (number, value). Clean numbers are left out.
     */
    private void buildDatabase() {
        Map<String, List<byte[]>> records = new TreeMap<>();
        for (Map.Entry<String, String[]> entry : numbers.entrySet()) {
            int cls = Integer.parseInt(entry.getValue()[0]);
            int category = Integer.parseInt(entry.getValue()[1]);
            if (cls == 0) {
                continue;
            }
            String number = entry.getKey();
            if (number.length() < 10) {
                ByteBuffer record = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
                record.putInt(Integer.parseInt(number)).put((byte) ((cls == 1 ? 10 : 20) + category));
                records.computeIfAbsent("zzdata/dbssn.zdata", k -> new ArrayList<>()).add(record.array());
            } else {
                String digits = number.substring(3);
                ByteBuffer record = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
                record.putInt(Integer.parseInt(digits.length() > 8 ? digits.substring(0, 9) : digits));
                record.put((byte) suffixCode(digits));
                record.put((byte) (cls == 1 ? 100 + category * 10 : category * 10));
                records.computeIfAbsent("zzdata/db" + number.substring(0, 3) + ".zdata", k -> new ArrayList<>()).add(record.array());
            }
        }
        for (Map.Entry<String, List<byte[]>> file : records.entrySet()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes("ZI".getBytes(StandardCharsets.UTF_8));
            out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(file.getValue().size()).array());
            out.write(file.getKey().endsWith("dbssn.zdata") ? 1 : 2);
            for (byte[] record : file.getValue()) {
                out.writeBytes(record);
            }
            files.put(file.getKey(), out.toByteArray());
        }
    }

    /** The code of a number's last digits, as the app's reader computes it. */
    private static int suffixCode(String digits) {
        if (digits.length() < 10) {
            return 0;
        }
        if (digits.length() < 11) {
            String last = digits.substring(digits.length() - 1);
            return last.equals("0") ? 100 : Integer.parseInt(last);
        }
        String lastTwo = digits.substring(digits.length() - 2);
        if (lastTwo.equals("00")) {
            return 200;
        }
        return lastTwo.startsWith("0") ? Integer.parseInt("10" + lastTwo.substring(1)) : Integer.parseInt(lastTwo);
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        HttpUrl parsed = HttpUrl.get("http://form/?" + request.getBody().clone().readUtf8());
        for (String name : parsed.queryParameterNames()) {
            form.put(name, parsed.queryParameter(name));
        }
        return form;
    }

    private synchronized void keep(String log, RecordedRequest request) throws IOException {
        String line = request.getBody().clone().readUtf8() + "\n";
        Files.write(new File(received, log).toPath(), line.getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
    }

    private static String md5(String input) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static void main(String[] args) throws Exception {
        File work = new File(args.length > 1 ? args[1] : "target/backend");
        work.mkdirs();
        if (args.length > 2 && args[2].equals("--certificates-only")) {
            certificates(work);
            return;
        }
        new Backend(new File(args.length > 0 ? args[0] : "stubs/backend/data"), work).start(work);
        System.out.println("backend stand-in listening on 127.0.0.1:443 and 127.0.0.1:61980");
        Thread.currentThread().join();
    }
}
