/*
 * Checks that Common.main prints exactly its name-and-version line, captured from System.out and
 * trimmed of the line ending.
 */
package meltenia.core.ll.lib.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommonTest {
    @Test
    void mainPrintsNameAndVersion(){
        String out = LowLevelBasicTerminalAndLoggingTest.captured(() -> Common.main(new String[0]));
        assertEquals("MelteNiaCoreLibBasicCommon: version:03.00.00", out.trim());
    }
}
