/*
 * Runs a TCP server on port 9001: main opens the listening socket and starts a ServerReaderDummy
 * thread. It then, if opening worked, accepts connections forever and hands each to a new Handler
 * thread. openSocket must succeed before connectionManager, which uses listener.
 */
package meltenia.core.ll.lib.socket;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.HashSet;

public class SocketManager2 {
    private static final int PORT = 9001;
    private static HashSet<String> names = new HashSet<String>();
    /**
     * Package-visible so that other classes in this package can reach it; HashSet is not
     * synchronized, so threads sharing it need their own locking.
     */
    static HashSet<PrintWriter> writers = new HashSet<PrintWriter>();
    private ServerSocket listener;

    public void msg(String msg){
        System.out.println(msg);
    }

    public boolean openSocket(){
        try {
            listener = new ServerSocket(getSocketNumber());
            return true;
        } catch(IOException E){
            msg("Socket Open Error:"+E);
            return false;
        }
    }

    public int getSocketNumber(){
        return PORT;
    }

    public void connectionManager(){
        try {
            while (true) {
                // Each accepted socket gets its own Handler thread, so the loop returns to accept
                // at once.
                new Handler(listener.accept() ).start();
            }
        } catch (IOException E){
            System.out.println("Error Close");
        } finally {
            try {
                listener.close();
            } catch (IOException E){
                System.out.println("Error Close");
            }
        }
    }

    public static void main(String[] args){
        SocketManager2 SM=new SocketManager2();
        SM.msg("Socket Server Started for Port:"+SM.getSocketNumber());
        boolean status=SM.openSocket();
        ServerReaderDummy S= new ServerReaderDummy();
        S.start();
        // Even when opening failed, the dummy thread keeps looping, so the process does not exit
        // after the end message.
        if (status){
            SM.connectionManager();
        }
        SM.msg("Socket Server End");

    }
}
