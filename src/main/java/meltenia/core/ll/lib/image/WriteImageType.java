/*
 * Loads an image from disk and draws the text "704" and a stack of thick horizontal lines onto it.
 * It then saves the result in four formats. Everything runs in sequence in main, and an
 * IOException from reading or writing is printed and ends the run.
 */
package meltenia.core.ll.lib.image;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class WriteImageType {

    public static void main(String[] args) throws Exception {

        try {
            // These fixed sizes are used only to place the text. They are not read from the loaded
            // image.
            int width =2000;
            int height = 2000;

            File img = new File("g:\\cam_test1.jpg");
            BufferedImage bi =  ImageIO.read(img);


            Graphics2D ig2 = bi.createGraphics();

            Font font = new Font("TimesRoman", Font.BOLD, 100);
            ig2.setFont(font);
            String message = "704";
            FontMetrics fontMetrics = ig2.getFontMetrics();
            int stringWidth = fontMetrics.stringWidth(message);
            int stringHeight = fontMetrics.getAscent();
            ig2.setPaint(Color.black  );
            // Centres the text horizontally and puts the baseline a quarter of the ascent below
            // the middle, e.g. a 300-pixel-wide string starts at x = (2000-300)/2 = 850.
            ig2.drawString(message, (width - stringWidth) / 2, height / 2 + stringHeight / 4);


            // The 10-pixel stroke applies to every drawLine that follows.
            ig2.setStroke(new BasicStroke(10));
            ig2.drawLine(0, 1200, 704, 1200);
            ig2.drawLine(0, 1250, 421, 1250);
            ig2.drawLine(0, 1300, 473, 1300);
            ig2.drawLine(0, 1350, 473, 1350);
            ig2.drawLine(0, 1400, 473, 1400);
            ig2.drawLine(0, 1450, 473, 1450);
            ig2.drawLine(0, 1500, 473, 1500);

            // The same modified image is written each time, and ImageIO.write returns false
            // instead of throwing when no writer exists for a format name.
            ImageIO.write(bi, "PNG", new File("g:\\yourImageName.PNG"));
            ImageIO.write(bi, "JPEG", new File("g:\\yourImageName.JPG"));
            ImageIO.write(bi, "gif", new File("g:\\yourImageName.GIF"));
            ImageIO.write(bi, "BMP", new File("g:\\yourImageName.BMP"));
        } catch (IOException ie) {
            ie.printStackTrace();
        }

    }
}
