package testing;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in (stubs/backend) on this machine for a test class, in a process of its
 * own: the JDK's TLS server does not run inside Robolectric's sandbox.
 */
public final class BackendRule extends ExternalResource {
    public static final File WORK = new File("target/backend");
    private Process process;

    @Override
    protected void before() throws Throwable {
        // Clears earlier runs' logs so received() sees only this test class's requests. listFiles
        // gives null while the folder does not exist yet.
        File[] logs = new File(WORK, "received").listFiles();
        if (logs != null) for (File log : logs) log.delete();
        String java = System.getProperty("java.home") + "/bin/java";
        // A separate JVM with the test's class path. Its stderr goes with stdout into backend.log.
        process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.Backend",
                "stubs/backend/data", WORK.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(WORK, "backend.log")).start();
        // Ready once port 61980 accepts a connection. Fails with the log as soon as the process
        // exits, or after 30 seconds.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", 61980)) {
                return;
            } catch (Exception notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("backend stand-in did not start: " + new String(Files.readAllBytes(new File(WORK, "backend.log").toPath())));
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        // Waits for the exit so the ports are free before another test class starts its backend.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** What the backend kept in its log [name], or "". */
    public static String received(String name) throws Exception {
        // Backend appends one line per kept request body.
        File log = new File(WORK, "received/" + name);
        return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
    }
}
