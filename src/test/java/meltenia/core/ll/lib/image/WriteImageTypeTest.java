/*
 * Runs WriteImageType.main against fixed paths on drive g: and checks its four outputs. The first
 * test writes an all-white 2000x2000 JPEG input and expects non-empty PNG, JPG, GIF and BMP files.
 * In the PNG it expects a dark pixel at (100,1200) and a still-bright one at (800,1200). The
 * second test expects no output at all when the input is absent.
 */
package meltenia.core.ll.lib.image;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WriteImageTypeTest {
    static final File INPUT = new File("g:\\cam_test1.jpg");
    static final String[] OUTPUTS = {"PNG", "JPG", "GIF", "BMP"};

    static File output(String ext){
        return new File("g:\\yourImageName." + ext);
    }

    @BeforeEach
    void clean(){
        // Clearing input and outputs before each test stops files left by one test from satisfying
        // the other's checks.
        INPUT.delete();
        for (String ext : OUTPUTS){
            output(ext).delete();
        }
    }

    @Test
    void drawsOnTheCameraImageAndWritesFourTypes() throws Exception {
        BufferedImage white = new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = white.createGraphics();
        g.setPaint(Color.white);
        g.fillRect(0, 0, 2000, 2000);
        ImageIO.write(white, "JPEG", INPUT);

        WriteImageType.main(new String[0]);

        for (String ext : OUTPUTS){
            assertTrue(output(ext).length() > 0, ext);
        }
        BufferedImage png = ImageIO.read(output("PNG"));
        // Red below 64 means something dark was drawn at that point; red above 192 means the white
        // background survived there.
        assertTrue(new Color(png.getRGB(100, 1200)).getRed() < 64);
        assertTrue(new Color(png.getRGB(800, 1200)).getRed() > 192);
    }

    @Test
    void withoutInputWritesNothing() throws Exception {
        WriteImageType.main(new String[0]);
        for (String ext : OUTPUTS){
            assertFalse(output(ext).exists(), ext);
        }
    }
}
