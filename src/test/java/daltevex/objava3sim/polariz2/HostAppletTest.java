/*
 * Runs HostApplet as a browser would: it is shown in an undecorated frame of Data's applet size,
 * then init and start, and the first child is taken as the Host. Tests find the host's windows by
 * type and index with child, drive SpinBoxes through action events, and check results by painting
 * OutputBox into an image (drawn), by Robot screen captures of the live windows (onScreen), and by
 * counting "evtTimer" events in ticks. closeApplet stops and destroys the applet after each test.
 */
package daltevex.objava3sim.polariz2;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import daltevex.objava3.SpinBox;
import daltevex.objava3.physics.Spectrum;
import daltevex.objava3.physics.WaveLengthControl;

/**
 * The jobs, run in the applet as its host starts it: shown in a frame, then init and start.
 */
public class HostAppletTest {
    private Frame frame;
    private HostApplet applet;
    private Host host;
    /**
     * Incremented by the subscriber in the thread that publishes "evtTimer" and read by the test
     * thread, hence volatile.
     */
    private volatile int ticks;

    @Before
    public void startApplet() {
        frame = new Frame();
        frame.setUndecorated( true);
        // With no layout and the frame shown before init, the applet stays at its bounds and is
        // already displayable, so adding the host in init runs its addNotify and onCreate.
        frame.setLayout( null);
        frame.setBounds( 0, 0, Data.appletWidth, Data.appletHeight);
        applet = new HostApplet();
        applet.setBounds( 0, 0, Data.appletWidth, Data.appletHeight);
        frame.add( applet);
        frame.setVisible( true);
        applet.init();
        applet.start();
        // init adds the host, and start adds it only when it has no parent, so it is child 0.
        host = (Host) applet.getComponent( 0);
        host.subscribe( "evtTimer", evt -> ticks++);
    }

    @After
    public void closeApplet() {
        applet.stop();
        applet.destroy();
        frame.dispose();
    }

    private <T> T child( Container c, Class<T> type, int n) {
        // The n-th direct child of the type, in add order; get throws NoSuchElementException if
        // there is none.
        return type.cast( Arrays.stream( c.getComponents()).filter( type::isInstance).skip( n).findFirst().get());
    }

    private void fire( Component c) {
        c.dispatchEvent( new ActionEvent( c, ActionEvent.ACTION_PERFORMED, ""));
    }

    private void type( SpinBox sb, String text) {
        TextField field = child( sb, TextField.class, 0);
        field.setText( text);
        fire( field);
    }

    // OutputBox drawn into an image; the pixels of the colour as {x - x0, y - y0}, from its centre
    private int[][] drawn( Color color) {
        OutputBox box = child( host, OutputBox.class, 0);
        BufferedImage image = new BufferedImage( box.getWidth(), box.getHeight(), BufferedImage.TYPE_INT_RGB);
        box.paint( image.getGraphics());
        // Offsets are from the centre pixel: in a box 100 wide x0 is 50, so column 50 maps to 0.
        int x0 = box.getWidth() / 2, y0 = box.getHeight() / 2;
        // The flat index walks the image row by row: x is i % width and y is i / width.
        return java.util.stream.IntStream.range( 0, image.getWidth() * image.getHeight())
            .filter( i -> image.getRGB( i % image.getWidth(), i / image.getWidth()) == color.getRGB())
            .mapToObj( i -> new int[] { i % image.getWidth() - x0, i / image.getWidth() - y0}).toArray( int[][]::new);
    }

    private BufferedImage onScreen( Component c) throws Exception {
        // The capture reads the real screen, so it shows what the windows have actually drawn
        // there and needs a display.
        return new Robot().createScreenCapture( new Rectangle( c.getLocationOnScreen(), c.getSize()));
    }

    private boolean same( BufferedImage a, BufferedImage b) {
        for( int x = 0; x < a.getWidth(); x++)
            for( int y = 0; y < a.getHeight(); y++)
                if( a.getRGB( x, y) != b.getRGB( x, y)) return false;
        return true;
    }

    @Test
    public void startShowsBothViewsAndTimerMovesThem() throws Exception {
        Apparatus apparatus = child( host, Apparatus.class, 0);
        OutputBox box = child( host, OutputBox.class, 0);
        // Half a second lets the windows come up and the timer tick before anything is checked.
        Thread.sleep( 500);
        assertTrue( apparatus.isCreated() && box.isCreated());
        assertTrue( ticks > 0);
        BufferedImage a1 = onScreen( apparatus), b1 = onScreen( box);
        Thread.sleep( 300);
        BufferedImage a2 = onScreen( apparatus), b2 = onScreen( box);
        assertFalse( "the waves move", same( a1, a2));
        // Two captures 300 ms apart must differ in both windows.
        assertFalse( "the arrow turns", same( b1, b2));
        boolean cyan = false;
        // Only the row at Data.c1RefPoint.y is searched for cyan.
        for( int x = 0; x < a2.getWidth(); x++)
            cyan |= a2.getRGB( x, Data.c1RefPoint.y) == Color.cyan.getRGB();
        assertTrue( "the x wave is drawn", cyan);
    }

    @Test
    public void ratioZeroTurnsTheEllipseToAVerticalLine() {
        SpinBox ratio = child( host, SpinBox.class, 0);
        // Button 1 of a SpinBox is its down button.
        for( int i = 0; i < 10; i++)
            fire( child( ratio, Button.class, 1));
        int[][] ellipse = drawn( Data.initColor);
        assertTrue( ellipse.length > 30);
        for( int[] p : ellipse)
            assertEquals( 0, p[0]);
    }

    @Test
    public void phaseZeroTurnsTheEllipseToADiagonal() {
        type( child( host, SpinBox.class, 1), "0");
        int[][] ellipse = drawn( Data.initColor);
        assertTrue( ellipse.length > 30);
        for( int[] p : ellipse)
            assertTrue( Math.abs( p[0] + p[1]) <= 1);
    }

    @Test
    public void wavelengthColoursTheEllipseAndKeepsToTheVisibleRange() {
        Object[] published = new Object[ 1];
        host.subscribe( Data.evtLambda, evt -> published[ 0] = evt);
        SpinBox lambda = child( child( host, WaveLengthControl.class, 0), SpinBox.class, 0);
        type( lambda, "650");
        // After 650 no pixel keeps the initial colour, and more than 50 take the colour of 650 nm.
        assertEquals( 0, drawn( Data.initColor).length);
        assertTrue( drawn( Spectrum.colorFromWave( 650)).length > 50);
        type( lambda, "900");
        // 900 is clamped to Spectrum.maxWave and published as an Integer by WaveLengthControl.
        assertEquals( Integer.valueOf( 760), published[ 0]);
    }

    @Test
    public void labelsFollowTheDefaultLocale() {
        Locale saved = Locale.getDefault();
        try {
            // getBundle picks the bundle by the default locale, and the finally restores that
            // locale for later tests.
            Locale.setDefault( new Locale( "ru", "RU"));
            assertEquals( "\\: нм", ResourceBundle.getBundle( "daltevex.objava3sim.polariz2.Resources").getString( "wlcPostfix"));
            Locale.setDefault( Locale.US);
            assertEquals( "\\: nm", ResourceBundle.getBundle( "daltevex.objava3sim.polariz2.Resources").getString( "wlcPostfix"));
        } finally {
            Locale.setDefault( saved);
        }
    }

    @Test
    public void stopEndsTheTimer() throws Exception {
        Thread.sleep( 200);
        assertTrue( ticks > 0);
        applet.stop();
        applet.destroy();
        // Ticks already under way are allowed to finish before the count is reset.
        Thread.sleep( 100);
        ticks = 0;
        Thread.sleep( 300);
        // Any tick in the next 300 ms would mean a timer still runs after stop and destroy.
        assertEquals( 0, ticks);
    }
}
