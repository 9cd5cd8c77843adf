/*
 * Starts SocketManager2 once on a daemon thread and checks Handler's broadcast through real
 * clients on localhost:9001. Handlers add and remove writers on their own threads, so the tests
 * poll the shared writers collection until the expected count appears before publishing or
 * finishing. They also read lines until the wanted one arrives. Both tests end by expecting zero
 * writers, so each relies on its clients having closed.
 */
package meltenia.core.ll.lib.socket;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SocketManager2Test {
    static void daemon(Runnable main){
        Thread thread = new Thread(main);
        thread.setDaemon(true);
        thread.start();
    }

    @BeforeAll
    static void startServer(){
        daemon(() -> SocketManager2.main(new String[0]));
    }

    static Socket connect() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true){
            try {
                Socket socket = new Socket("localhost", 9001);
                // A 15 s read timeout makes a missing broadcast fail the test instead of hanging
                // it.
                socket.setSoTimeout(15000);
                return socket;
            } catch (IOException E){
                if (System.currentTimeMillis() > deadline) throw E;
                Thread.sleep(50);
            }
        }
    }

    static void awaitWriters(int count) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true){
            synchronized (SocketManager2.writers){
                // Locks the same object Handler uses, so the size is never read while a handler is
                // changing the collection.
                if (SocketManager2.writers.size() == count) return;
            }
            if (System.currentTimeMillis() > deadline) throw new AssertionError("writers: expected " + count);
            Thread.sleep(20);
        }
    }

    static void awaitLine(Socket socket, String expected) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        String line;
        // Skips unrelated lines such as earlier broadcasts; null means the server closed the
        // connection first.
        do {
            line = in.readLine();
            assertNotNull(line, "closed before " + expected);
        } while (!line.equals(expected));
    }

    @Test
    void publishReachesEveryConnectedClient() throws Exception {
        try (Socket first = connect(); Socket second = connect()){
            // Publishing before both handlers have registered could miss a client.
            awaitWriters(2);
            Handler.publish("T", "x");
            awaitLine(first, "T:x");
            awaitLine(second, "T:x");
            first.close();
            // Waiting for the count to drop to one confirms the closed client's writer left the
            // collection before the next publish.
            awaitWriters(1);
            Handler.publish("T", "y");
            awaitLine(second, "T:y");
        }
        awaitWriters(0);
    }

    @Test
    void serverReaderDummyPublishesItsTesterLine() throws Exception {
        try (Socket client = connect()){
            awaitWriters(1);
            daemon(() -> ServerReaderDummy.main(new String[0]));
            // publish joins topic and message with a colon, so this line is topic MSGTESTER with
            // message "Server msg Tester".
            awaitLine(client, "MSGTESTER:Server msg Tester");
        }
        awaitWriters(0);
    }
}
