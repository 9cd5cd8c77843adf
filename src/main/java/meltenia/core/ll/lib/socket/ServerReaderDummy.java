/*
 * Loops forever, printing a message and passing it to Handler.publish under the key "MSGTESTER"
 * between pauses. run pauses 5000 ms on its own thread, while main also loops on the main thread
 * every 2000 ms.
 */
package meltenia.core.ll.lib.socket;

public class ServerReaderDummy  extends  Thread{

    public ServerReaderDummy(){

    }

     public void run(){
        msgTester("Run Thread Test",5000);
    }

    public void msgTester(String msg,int  delay){
        while (true){
            System.out.println(msg);
            Handler.publish("MSGTESTER",msg);
            try {
                Thread.sleep(delay);
            } catch (Exception E){
                System.out.println("SystemError Sleep");
            }
        }
    }

    public static void main(String[] args){
        ServerReaderDummy S= new ServerReaderDummy();
        S.start();
        S.msgTester("Server msg Tester",2000);

    }
}
