package daltevex.objava3.physics;

import java.awt.Color;

/**
 * Colours of visible light.
 */
public class Spectrum {
    /**
     * The bounds of the visible range; WaveLengthControl's spin box keeps its value within them.
     */
    static final int minWave = 380; // nm
    static final int maxWave = 760; // nm

    // the colour of light of the wavelength in nm, dimmer towards both ends, black outside them
    public static Color colorFromWave( int nm) {
        // Both ends count as visible.
        if( nm < minWave || nm > maxWave) return Color.black;
        double r = 0, g = 0, b = 0;
        if( nm < 440) { r = ( 440 - nm) / 60.0; b = 1; }        // violet
        else if( nm < 490) { g = ( nm - 440) / 50.0; b = 1; }   // blue to cyan
        else if( nm < 510) { g = 1; b = ( 510 - nm) / 20.0; }   // cyan to green
        else if( nm < 580) { r = ( nm - 510) / 70.0; g = 1; }   // green to yellow
        else if( nm < 645) { r = 1; g = ( 645 - nm) / 65.0; }   // yellow, orange
        else r = 1;                                              // red
        double intensity = 1;
        // Ramps from 0.3 at 380 nm to 1 at 420 nm, and from 1 at 700 nm down to 0.3 at 760 nm; 400
        // nm gives 0.65.
        if( nm < 420) intensity = 0.3 + 0.7 * ( nm - minWave) / 40.0;
        else if( nm > 700) intensity = 0.3 + 0.7 * ( maxWave - nm) / 60.0;
        // Each component stays within 0..1, as the float Color constructor requires.
        return new Color( (float) ( r * intensity), (float) ( g * intensity), (float) ( b * intensity));
    }
}
