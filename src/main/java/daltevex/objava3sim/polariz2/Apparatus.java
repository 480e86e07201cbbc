/*
 * Animates a wave of two perpendicular field components travelling along an oblique z axis, drawn
 * twice inside a black window. At c1RefPoint the y component is drawn in red and the x component
 * in cyan as separate curves. At c2RefPoint their sum is drawn as one curve in the wavelength's
 * colour. Host's event handlers feed the amplitude ratio, phase difference and wavelength through
 * the three setters, and Host's timer calls repaint; each paint advances the phase shift, so
 * successive frames move the waves along.
 */
package daltevex.objava3sim.polariz2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.DecUtil;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;
import daltevex.objava3.more.ThinArrow;
import daltevex.objava3.physics.Spectrum;

class Apparatus extends SimWindow {
    /**
     * Held in radians; setDf stores its argument times π, so the default π/2 agrees with
     * Data.initDf of 0.5.
     */
    private double df = Math.PI / 2; // fundamental phase difference

    /**
     * Set to Ey times the ratio from setRatio, so a ratio of 0.5 gives 25 pixels against Ey's 50.
     */
    private double Ex = Data.Ey;     // fundamental amplitude in x axis
    private double lambda = Data.initLambda; // wave length in nm
    private double shift = 0;        // phase shift

    /**
     * The period along z is λ/8, so at the starting 540 nm it is 67.5 px and this step is
     * round(6.75) = 7; paint puts component arrows at every z that is a multiple of it.
     */
    private int zArrowsStep = (int) Math.round(lambda / 80.0); // one tenth of the wave period along z


    /**
     * Frame counter behind shift: each paint adds one while shift is below 2π, then sets shift to
     * π·num/50.
     */
    private int num = 0;
    private Color wlColor = Data.initColor;


    /**
     * constructor
     */
    public Apparatus( SimWindow _parent, Point _refpoint,  Dimension _size) {
        super( _parent, _refpoint,  _size);
    setBkgColor( Color.black);
    new ReliefDecoration( this);

    // Axes at the first origin: x and y arrows Ey (50 px) long, and a z arrow three times as long
    // that points down and left at zAngle, because screen y grows downward.
    new ThinArrow( this, Data.c1RefPoint, new Point( (int) Data.Ey, 0), Color.white, 9);
    new SimMetaTeXBlock( this, new Point( Data.c1RefPoint.x + (int) Data.Ey, Data.c1RefPoint.y + 5), Data.res.getString( "axisLabelX"));
    new ThinArrow( this, Data.c1RefPoint, new Point( 0, - (int) Data.Ey), Color.white,  9);
    new SimMetaTeXBlock( this, new Point( Data.c1RefPoint.x + 5, Data.c1RefPoint.y - (int) Data.Ey), Data.res.getString( "axisLabelY"), 9);
    new ThinArrow( this, Data.c1RefPoint, new Point( -(int) Math.round( Data.Ey * 3 * Data.zCos), (int) Math.round( Data.Ey * 3 * Data.zSin)), Color.white, 9);
    new SimMetaTeXBlock( this, new Point( Data.c1RefPoint.x - (int) Math.round( Data.Ey * 3 * Data.zCos) - 5, Data.c1RefPoint.y + (int) Math.round( Data.Ey * 3 * Data.zSin)), Data.res.getString( "axisLabelZ"), 34);

    // The same three axes and labels around the second origin, where the summed vector is drawn.
    new ThinArrow( this, Data.c2RefPoint, new Point( (int) Data.Ey, 0), Color.white, 9);
    new SimMetaTeXBlock( this, new Point( Data.c2RefPoint.x + (int) Data.Ey, Data.c2RefPoint.y + 5), Data.res.getString( "axisLabelX"), 10);
    new ThinArrow( this, Data.c2RefPoint, new Point( 0, - (int) Data.Ey), Color.white,  9);
    new SimMetaTeXBlock( this, new Point( Data.c2RefPoint.x + 5, Data.c2RefPoint.y - (int)Data.Ey), Data.res.getString( "axisLabelY"), 9);
    new ThinArrow( this, Data.c2RefPoint, new Point( -(int) Math.round( Data.Ey * 3 * Data.zCos), (int) Math.round( Data.Ey * 3 * Data.zSin)), Color.white, 9);
    new SimMetaTeXBlock( this, new Point( Data.c2RefPoint.x - (int) Math.round( Data.Ey * 3 * Data.zCos) - 5, Data.c2RefPoint.y + (int) Math.round( Data.Ey * 3 * Data.zSin)), Data.res.getString( "axisLabelZ"), 34);
}


    public void setRatio( double _ratio) {
        Ex = _ratio * Data.Ey;
    }

    public void setDf( double _df) {
        // The argument is in units of π, matching the π label that Host places beside the phase
        // spin box; 0.5 becomes π/2.
        df = _df * Math.PI;
    }

    public void setLambda( double _lambda) {
        lambda = _lambda;
        // Kept in step with lambda; over Host's clamped 380–760 nm this gives steps from 5 to 10,
        // so the modulo in paint never has a zero divisor; the colour uses lambda truncated to
        // int.
        zArrowsStep = (int)Math.round( lambda / 80.0);
        wlColor = Spectrum.colorFromWave( (int) lambda);
    }

    public void paint( Graphics g) {
    super.paint( g);

    // Phase at z = 0 for this frame, with x leading y by df; x0 and y0 hold the start of each
    // segment and take its end after every step.
    double x0 = Ex * Math.cos( df + shift); // values for 1 axis
    double y0 = Data.Ey * Math.cos( shift);
        for( int z = 0; z < Data.zLength; z += Data.zStep) {
            // The phase grows by 16π/λ per pixel of z, so one period spans λ/8 px: at 540 nm that
            // is 67.5 px, and the 140 px axis shows just over two periods.
            double x = Ex * Math.cos( 16 * Math.PI * (z + Data.zStep) / lambda + df + shift); // values for 2 axis
            double y = Data.Ey * Math.cos( 16 * Math.PI * (z + Data.zStep) / lambda + shift);
            g.setColor( Color.red); // near plane
            // Points on the z axis move left by z·zCos and down by z·zSin; the y value is
            // subtracted because screen y grows downward, and the x value is added to move right.
            g.drawLine( Data.c1RefPoint.x - (int) Math.round( z * Data.zCos),
                        Data.c1RefPoint.y + (int)Math.round( z * Data.zSin - y0),
                        Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos),
                        Data.c1RefPoint.y + (int)Math.round( (z + Data.zStep) * Data.zSin - y));
            g.setColor( Color.cyan); // near plane
            g.drawLine( Data.c1RefPoint.x - (int) Math.round( z * Data.zCos - x0),
                        Data.c1RefPoint.y + (int)Math.round( z * Data.zSin),
                        Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x),
                        Data.c1RefPoint.y + (int)Math.round( (z + Data.zStep) * Data.zSin));
            // Both offsets are applied to the same point, so this curve traces the tip of the
            // summed vector.
            g.setColor( wlColor);
            g.drawLine( Data.c2RefPoint.x - (int) Math.round( z * Data.zCos - x0),
                        Data.c2RefPoint.y + (int)Math.round( z * Data.zSin - y0),
                        Data.c2RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x),
                        Data.c2RefPoint.y + (int)Math.round( (z + Data.zStep) * Data.zSin - y));

            // At every zArrowsStep-th pixel, arrows run from the axis point to the component
            // values, each with a pointer head of size 9.
            if( ( z + Data.zStep) % zArrowsStep == 0) {
                g.setColor( Color.red); // near plane
                g.drawLine( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin),
                            Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin - y));
                DecUtil.drawPointer( g, new Point( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin)),
                                        new Point( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin - y)), 9);
                g.setColor( Color.cyan); // near plane
                g.drawLine( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin),
                            Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin));
                DecUtil.drawPointer( g, new Point( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin)),
                                        new Point( Data.c1RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x), Data.c1RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin)), 9);
                // On the second diagram the arrow is the full vector, carrying both offsets at
                // once.
                g.setColor( Color.red);
                g.drawLine( Data.c2RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c2RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin),
                            Data.c2RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x), Data.c2RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin - y));
                DecUtil.drawPointer( g, new Point( Data.c2RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos), Data.c2RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin)),
                                        new Point( Data.c2RefPoint.x - (int) Math.round( ( z + Data.zStep) * Data.zCos - x), Data.c2RefPoint.y + (int) Math.round( ( z + Data.zStep) * Data.zSin - y)), 9);
            }

            // Draws the current vector from the second origin, with a dot at its tip; this must
            // run before x0 and y0 are overwritten, while they still hold the z = 0 values.
            if( z == 0) {
                g.setColor( Color.red);
                g.drawLine( Data.c2RefPoint.x, Data.c2RefPoint.y, Data.c2RefPoint.x + (int) Math.round( x0), Data.c2RefPoint.y - (int)Math.round( y0));
                g.setColor( Color.red);
                g.fillOval( Data.c2RefPoint.x + (int)Math.round( x0) - 2, Data.c2RefPoint.y - (int)Math.round( y0) -2 , 6, 6);
            }
            x0 = x;
            y0 = y;
        }
        // Shift grows by π/50 per frame; once it reaches 2π at num 100, num drops to 2, so the
        // next shift is π/25.
        if( shift < 2*Math.PI) num++;
        else num = 2;
        shift = ( Math.PI * num) / 50;
    }


    /**
     * Host's timer handler calls this on each tick, once isCreated reports true.
     */
    public void repaint() {
        paintAll();
        flushBuffer();
    }
}
