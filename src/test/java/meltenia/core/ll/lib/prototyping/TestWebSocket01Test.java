/*
 * Starts TestWebSocket01 on a background thread and connects to localhost:9090. It checks that the
 * first line received parses as a Date.toString-style timestamp within one minute of the test's
 * own clock.
 */
package meltenia.core.ll.lib.prototyping;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class TestWebSocket01Test {
    static Socket connect() throws Exception {
        // Retries every 50 ms for up to 10 s because the server may not be listening yet; after
        // the deadline the last connection failure is rethrown.
        long deadline = System.currentTimeMillis() + 10000;
        while (true){
            try {
                return new Socket("localhost", 9090);
            } catch (IOException E){
                if (System.currentTimeMillis() > deadline) throw E;
                Thread.sleep(50);
            }
        }
    }

    @Test
    void clientReadsTheCurrentDate() throws Exception {
        Thread server = new Thread(() -> TestWebSocket01.main(new String[0]));
        // Daemon, so a server loop that never returns cannot keep the JVM alive after the tests.
        server.setDaemon(true);
        server.start();
        try (Socket socket = connect()){
            socket.setSoTimeout(10000);
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
            // Locale.US keeps the English day and month names parseable whatever the default
            // locale is.
            long sent = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(line).getTime();
            assertTrue(Math.abs(System.currentTimeMillis() - sent) < 60000, line);
        }
    }
}
