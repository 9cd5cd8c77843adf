/*
 * Tests the timing and logging helpers of LowLevelBasicTerminalAndLogging by redirecting
 * System.out into a buffer and matching the captured text against a timestamp pattern. The
 * captured helper is also used by other test classes in this package.
 */
package meltenia.core.ll.lib.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.jupiter.api.Test;

class LowLevelBasicTerminalAndLoggingTest {
    /**
     * A bracketed stamp: eight date digits, a space, then four colon-separated two-digit fields.
     */
    static final String STAMP = "\\[\\d{8} \\d\\d:\\d\\d:\\d\\d:\\d\\d\\]";

    static String captured(Runnable call){
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(buf, true));
        try {
            call.run();
        } finally {
            // Restoring in finally keeps a throwing call from leaving System.out redirected for
            // later tests.
            System.setOut(old);
        }
        return buf.toString();
    }

    @Test
    void programRunTimeCoversTheTimeSlept(){
        LowLevelBasicTerminalAndLogging.programStart();
        Common.sleepMS(150);
        assertTrue(LowLevelBasicTerminalAndLogging.programRunTime() >= 150);
    }

    @Test
    void currentTimeStringIsReturnedWithoutPrinting(){
        // The one-element array lets the lambda hand back the result, since a lambda can only
        // capture locals that are effectively final.
        String[] stamp = new String[1];
        String out = captured(() -> stamp[0] = LowLevelBasicTerminalAndLogging.getCurrentTimeString(false));
        assertEquals("", out);
        assertTrue(stamp[0].matches(STAMP), stamp[0]);
        // Ties the stamp's date digits to today's date in yyyyMMdd form, not just to the pattern's
        // shape.
        assertTrue(stamp[0].startsWith("[" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + " "), stamp[0]);
    }

    @Test
    void logLineShowsRunTimeOnlyWhenPrintTimeIsOn(){
        LowLevelBasicTerminalAndLogging.programStart();
        LowLevelBasicTerminalAndLogging.printTime(true);
        String on = captured(() -> LowLevelBasicTerminalAndLogging.printLogLine("hello"));
        LowLevelBasicTerminalAndLogging.printTime(false);
        String off = captured(() -> LowLevelBasicTerminalAndLogging.printLogLine("hello"));
        // \R accepts any line break, so both checks hold whatever the platform line separator is.
        assertTrue(on.matches(STAMP + "\\[\\d+ms\\]hello\\R"), on);
        assertTrue(off.matches(STAMP + "hello\\R"), off);
    }
}
