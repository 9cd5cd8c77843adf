/*
 * Opens a path, such as a named pipe, and echoes each line to standard output until the stream
 * ends; any exception, including a missing path, ends reading silently.
 */
package meltenia.core.ll.lib.basic;

import java.io.RandomAccessFile;

public class NamedPipeReader {
    NamedPipeReader(String name){
        try {
            RandomAccessFile pipe = new RandomAccessFile(name,"rw");
            boolean cont=true;
            while (cont){
                String res=pipe.readLine();
                // readLine returns null at end of stream, which ends the loop.
                if (res==null){cont=false;continue;}
                System.out.println(res);

            }
            pipe.close();
        } catch (Exception e) {

        }
    }
    public static void main(String[] args) {
        System.out.println("Named Pipe Reader - Start");
        Common.setProgramName("MelteNiaCoreLibBasicCommon");
        Common.setProgramVersion("03.00.00");
        new NamedPipeReader("test-pipe");
        System.out.println("Named Pipe Reader - END");
    }
}
