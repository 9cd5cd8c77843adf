/*
 * Serves one client socket per thread. It registers the socket's auto-flushing writer in the
 * shared SocketManager2.writers collection, discards whatever the client sends until end of
 * stream, then deregisters the writer and closes the socket. publish sends one "topic:msg" line to
 * each registered writer. Adding, removing and broadcasting all lock the writers collection, so a
 * broadcast never iterates while a handler is adding or removing its writer.
 */
package meltenia.core.ll.lib.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class Handler extends Thread {
    private Socket socket;
    private PrintWriter out;

    public Handler(Socket socket){
        this.socket=socket;
    }

    public void run(){
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // Autoflush true makes each println from publish reach the client at once instead of
            // waiting in a buffer.
            out = new PrintWriter(socket.getOutputStream(), true);
            synchronized (SocketManager2.writers){
                SocketManager2.writers.add(out);
            }
            // The loop only detects disconnection: client input is read and dropped, and null
            // means the client closed its side.
            while (in.readLine()!=null){
            }
        } catch (IOException E){
            System.out.println("Error:"+E);
        } finally {
            synchronized (SocketManager2.writers){
                SocketManager2.writers.remove(out);
            }
            try {
                socket.close();
            } catch (IOException E){
                System.out.println("Error:"+E);
            }
        }
    }

    public static void publish(String topic, String msg){
        synchronized (SocketManager2.writers){
            for (PrintWriter writer : SocketManager2.writers){
                writer.println(topic+":"+msg);
            }
        }
    }
}
