package daltevex.objava3.physics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.SimWindow;
import daltevex.objava3.SpinBox;

/**
 * The wavelength in whole nm within the visible range: a spin box and, right of it, a strip in
 * the wavelength's colour. Each change is published as an Integer under the event name.
 */
public class WaveLengthControl extends SimWindow {
    private static final int spinWidth = 56;
    /**
     * The last published wavelength, read by paint for the strip.
     */
    private int wave;

    public WaveLengthControl( SimWindow _parent, Point _point, Dimension _size, int _init, int _step, String _event) {
        super( _parent, _point, _size);
        wave = _init;
        // With decimals 0 the spin box holds whole numbers only, so the cast below loses nothing.
        new SpinBox( this, new Point( 0, 0), new Dimension( spinWidth, _size.height),
                     _init, Spectrum.minWave, Spectrum.maxWave, _step, _event, 0) {
            // Replaces SpinBox.publish so that the value goes out as an Integer and the strip
            // follows it.
            protected void publish( String event, double v) {
                wave = (int) v;
                // The outer window draws the strip, so that is the one repainted.
                WaveLengthControl.this.repaint();
                getEventPublisher().publish( event, Integer.valueOf( wave));
            }
        };
    }

    public void paint( Graphics g) {
        super.paint( g);
        g.setColor( Spectrum.colorFromWave( wave));
        // The strip starts 4 pixels right of the spin box and fills the rest of the window.
        g.fillRect( spinWidth + 4, 0, getWidth() - spinWidth - 4, getHeight());
    }
}
