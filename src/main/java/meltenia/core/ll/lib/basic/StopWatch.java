/*
 * Reports whole milliseconds since start() from System.nanoTime; the division truncates, so 1.9 ms
 * reads as 1.
 */
package meltenia.core.ll.lib.basic;

public class StopWatch {
    private long startTime=0;

    public void start(){
        startTime=System.nanoTime();
    }

    public long getElapsedTime(){
        return (System.nanoTime()-startTime)/1000000;
    }
}
