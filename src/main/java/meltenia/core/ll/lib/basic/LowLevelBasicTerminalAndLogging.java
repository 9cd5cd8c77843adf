/*
 * Writes log lines to standard output, each led by a bracketed local date-time stamp and, once
 * printTime(true) is set, the milliseconds since programStart. The elapsed time comes from a
 * shared StopWatch, so programStart must run before programRunTime or before a timed printLogLine.
 */
package meltenia.core.ll.lib.basic;

import java.time.LocalDateTime;

public class LowLevelBasicTerminalAndLogging {
    private static  StopWatch SWatch;
    private static boolean printProgramRuntime=false;

    public static void printTime(boolean enable){
        printProgramRuntime=enable;
    }

    /**
     * Pads only single digits, e.g. 7 gives "07" while 12 stays "12".
     */
    public static String pad2(int val){
        String  str=""+val;
        if (val<10){str="0"+str;}
        return str;
    }
    public static void printLogLine(String msg){
        // The stamp is printed here as a side effect, and the returned string is not used.
        getCurrentTimeString(true);
        if (printProgramRuntime){print("["+programRunTime()+"ms]");}
        println(msg);
    }
    public static String getCurrentTimeString(boolean print){
        LocalDateTime currentTime = LocalDateTime.now();
        int year = currentTime.getYear();
        int month = currentTime.getMonthValue();
        int day = currentTime.getDayOfMonth();
        int hour24 = currentTime.getHour();
        int min = currentTime.getMinute();
        int seconds = currentTime.getSecond();
        int nanos = currentTime.getNano();

        // nanoseconds padded to 9 digits so the first two are hundredths of a second
        String hundredths=String.format("%09d", nanos);
        // For example, 45,000,000 nanoseconds becomes "045000000", which gives "04".
        hundredths=hundredths.substring(0,2);
        // The date has no separators (year, month, day), and the time fields are joined by colons,
        // the last field being hundredths.
        String stamp="[" + year + pad2(month) + pad2(day) + " " + pad2(hour24) + ":" + pad2(min) + ":" + pad2(seconds) + ":" + hundredths + "]";
        if (print){
        System.out.print(stamp);
        }
        return stamp;
    }
    public static void programStart(){
       SWatch=new StopWatch();
        SWatch.start();
    }

    public static long programRunTime(){
        // SWatch stays null until programStart runs, so calling this first throws
        // NullPointerException.
        return SWatch.getElapsedTime();
    }

    public static void log(String msg){
        println(msg);
    }
    public static void print(String msg){
        System.out.print(msg);
    }
    public static void println(String msg){
        System.out.println(msg);
    }
}
