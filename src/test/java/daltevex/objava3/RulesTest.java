/*
 * JUnit checks of the library's rules, rendered into BufferedImages and found again by exact pixel
 * colour: the colours Spectrum gives three wavelengths and its black outside 380..760, the pointer
 * head's extent, where SimMetaTeXBlock places text for each align flag, and the values SpinBox
 * shows and publishes. Windows are painted directly and never put on screen.
 */
package daltevex.objava3;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import daltevex.objava3.physics.Spectrum;

/**
 * The rules the jobs rest on: colours of light and arrow heads, the metaTeX language, the spin box.
 */
public class RulesTest {

    // the box around the pixels of the colour, or null where there are none
    private static Rectangle pixels( BufferedImage image, Color color) {
        // The box grows by Rectangle.add, so it spans the first and last matching column and row.
        Rectangle box = null;
        for( int x = 0; x < image.getWidth(); x++)
            for( int y = 0; y < image.getHeight(); y++)
                if( image.getRGB( x, y) == color.getRGB()) {
                    if( box == null) box = new Rectangle( x, y, 1, 1);
                    else box.add( new Rectangle( x, y, 1, 1));
                }
        return box;
    }

    private static void fire( Component c) {
        // dispatchEvent runs the listeners in this thread, so the results can be asserted straight
        // after.
        c.dispatchEvent( new ActionEvent( c, ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test
    public void spectrumAndPointer() {
        Color blue = Spectrum.colorFromWave( 450), green = Spectrum.colorFromWave( 540), red = Spectrum.colorFromWave( 650);
        assertTrue( blue.getBlue() > blue.getRed() && blue.getBlue() > blue.getGreen());
        assertTrue( green.getGreen() > green.getRed() && green.getGreen() > green.getBlue());
        assertTrue( red.getRed() > red.getGreen() && red.getRed() > red.getBlue());
        assertEquals( Color.black, Spectrum.colorFromWave( 379));
        assertEquals( Color.black, Spectrum.colorFromWave( 761));

        BufferedImage image = new BufferedImage( 40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor( Color.red);
        DecUtil.drawPointer( g, new Point( 5, 5), new Point( 5, 5), 9);
        // A new TYPE_INT_RGB image is all black, so any red pixel would have come from the call.
        assertNull( "a zero-length pointer draws nothing", pixels( image, Color.red));
        DecUtil.drawPointer( g, new Point( 0, 10), new Point( 30, 10), 9);
        Rectangle head = pixels( image, Color.red);
        // From 0,10 to 30,10 with size 9, dx becomes 9 and dy 0, so the corners are 30,10, 21,13
        // and 21,7: the head spans x 21 to 30.
        assertTrue( head.x >= 21 && head.x + head.width <= 31);
    }

    @Test
    public void metaTeXLanguage() {
        // The HostPanel ignores its container, so null is enough here.
        SimWindow window = new HostPanel( null, new Dimension( 100, 70));
        window.setBkgColor( Color.white);
        new SimMetaTeXBlock( window, new Point( 50, 5), "\\color {red} {X}", 2);
        // Default align 9. E is blue, x magenta at level 1, then a medium space and y in the
        // default black.
        new SimMetaTeXBlock( window, new Point( 50, 25), "{\\color{blue} E}_{ \\color {magenta} x} \\: y");
        // Align 34 is 2 + 32: it ends at x and is centred on y.
        new SimMetaTeXBlock( window, new Point( 50, 55), "\\plain {\\color {green} {Z}}", 34);
        BufferedImage image = new BufferedImage( 100, 70, BufferedImage.TYPE_INT_RGB);
        // paint needs no buffer, so the window need not be displayable.
        window.paint( image.getGraphics());

        Rectangle red = pixels( image, Color.red), blue = pixels( image, Color.blue);
        Rectangle sub = pixels( image, Color.magenta), green = pixels( image, Color.green);
        assertTrue( "2: ends at x, top at y", red.x + red.width <= 50 && red.y >= 5);
        assertTrue( "9: starts at x, top at y", blue.x >= 50 && blue.y >= 25);
        // At level 1 the font is round(12 * 0.75) = 9 and the baseline is 12 / 4 = 3 pixels lower.
        assertTrue( "a subscript is smaller and lower", sub.height < blue.height && sub.y + sub.height > blue.y + blue.height);
        // The only black pixels belong to y, drawn after the subscript on the white background.
        assertTrue( "the colour ends with its group", pixels( image, Color.black).x > sub.x);
        assertTrue( "34: ends at x, centred on y", green.x + green.width <= 50 && green.y < 55 && green.y + green.height > 55);
    }

    @Test
    public void spinBoxRules() {
        HostPanel host = new HostPanel( null, new Dimension( 100, 30));
        List<Object> published = new ArrayList<Object>();
        host.subscribe( "changed", published::add);
        SpinBox sb = new SpinBox( host, new Point( 0, 0), new Dimension( 56, 22), 0.0, 0.0, 1.0, 0.1, "changed", 1);
        // The constructor adds the field, up and down in that order, so they are children 0, 1 and
        // 2.
        TextField field = (TextField) sb.getComponent( 0);
        Button up = (Button) sb.getComponent( 1), down = (Button) sb.getComponent( 2);

        // -0.1 is clamped to the minimum 0, equal to the value, so nothing is published.
        fire( down);
        assertEquals( "0.0", field.getText());
        assertTrue( "no change below min", published.isEmpty());
        for( int i = 0; i < 3; i++)
            fire( up);
        // Each sum is rounded to one decimal first, so 0.2 + 0.1 is published as 0.3, the third
        // event.
        assertEquals( Double.valueOf( 0.3), published.get( 2));

        field.setText( "abc");
        // A NumberFormatException puts the last value back in the field.
        fire( field);
        assertEquals( "0.3", field.getText());
        field.setText( "0.66");
        // 0.66 rounds half up to 0.7 before it is published.
        fire( field);
        assertEquals( Double.valueOf( 0.7), published.get( 3));
        field.setText( "5");
        // 5 is clamped to the maximum, giving the fifth event.
        fire( field);
        assertEquals( "1.0", field.getText());
        assertEquals( Double.valueOf( 1.0), published.get( 4));
        assertEquals( 5, published.size());
    }
}
