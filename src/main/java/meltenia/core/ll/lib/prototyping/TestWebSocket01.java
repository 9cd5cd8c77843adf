/*
 * Listens on TCP port 9090 and, for each accepted connection, sends the current date and time as
 * one text line, then closes that socket.
 */
package meltenia.core.ll.lib.prototyping;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

public class TestWebSocket01 {
    public static void main(String[] args){
        System.out.println("TestWebSocket");
        ServerSocket listener=null;
        try {

           listener = new ServerSocket(9090);
        }catch(IOException E){
            System.out.println("Socket Open Error:"+E);
        }
        // If opening failed, listener is still null, so accept throws, the outer catch reports it
        // and the program ends.
        try {
            while (true) {
                Socket socket= listener.accept();
                try {
                    // Autoflush makes println send the line at once, before the finally block
                    // closes the socket.
                    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                    out.println(new Date().toString());
                }catch(Exception E){
                    System.out.println("Error:"+E);
                }
                finally {
                    socket.close();
                }
            }
        }catch(Exception E){
            System.out.println("Error:"+E);
        }
    }
}
