/*
 * Feeds NamedPipeReader a regular file named test-pipe in the working directory. It checks that
 * the reader echoes each line between its start and end banners and returns at end of input. The
 * timeout runs the test on a separate thread, so a blocking read fails the test instead of hanging
 * it.
 */
package meltenia.core.ll.lib.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class NamedPipeReaderTest {
    @Test
    @Timeout(value = 5, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void printsEachLineThenEndsAtEndOfInput() throws Exception {
        Path pipe = Path.of("test-pipe");
        Files.writeString(pipe, "one\ntwo\n");
        String out;
        try {
            out = LowLevelBasicTerminalAndLoggingTest.captured(() -> NamedPipeReader.main(new String[0]));
        } finally {
            // Deleting in finally removes the file even when main throws.
            Files.delete(pipe);
        }
        assertEquals("Named Pipe Reader - Start\none\ntwo\nNamed Pipe Reader - END\n", out.replace(System.lineSeparator(), "\n"));
    }
}
