/*
 * Draws, in a white box, the closed path that the tip of the field vector traces in the xy plane
 * for the current amplitude ratio and phase difference. A red arrow shows the vector at the
 * current animation phase. The box receives the same setter calls as the wave view and advances
 * its own phase counter on each paint by the same rule. The arrow therefore uses the same cosine
 * formulas as the vector drawn at the wave view's second origin.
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
import daltevex.objava3.physics.Spectrum;

/**
 * окно, показывающее траекторию конца вектора E в плоскости xy
 */
class OutputBox extends SimWindow {
    private double df = Math.PI/2 ;
    private double xScale;
    private double yScale;
    private double lambda = Data.initLambda;
    private double shift = 0.0;
    private Color wlColor = Spectrum.colorFromWave( (int) lambda);
    // global refference point
    private Point refPoint;
    private int num = 0;
    private int axisLength;   // length of the x and y axes
    private Dimension bkgSize;

    /**
     * constructor
     */
    public OutputBox( SimWindow _parent, Point _refpoint,  Dimension _size) {
        super( _parent, _refpoint,  _size);
        setBkgColor( Color.white);
        new ReliefDecoration(this);
        bkgSize = _size;
        refPoint = new Point( bkgSize.width/2, bkgSize.height/2);
        // The axes fit the smaller side less 6 px: the 130×116 box gives 110, so yScale = 55 − 13
        // = 42 px, and xScale also starts at 42.
        axisLength = (bkgSize.width < bkgSize.height) ? bkgSize.width - 6 : bkgSize.height - 6;
        yScale = (axisLength /2) - 13;
        xScale = Data.initRatio * yScale;
        new SimMetaTeXBlock( this, new Point( (bkgSize.width + axisLength) /2, bkgSize.height/2 +3),
                             Data.begin +Data.res.getString( "x") + Data.end,
                             10);
        new SimMetaTeXBlock( this, new Point( bkgSize.width/2 +5, (bkgSize.height - axisLength) /2),
                             Data.begin+ Data.res.getString( "y") + Data.end,
                             9);
    }

    // amplitude scale factor in x axis changes when  "ratio" changes
    public void setRatio( double _ratio) {
        // Sets the x amplitude relative to the fixed y amplitude; a ratio of 0 flattens the path
        // to a vertical line.
        xScale = _ratio * yScale;
    }

    // Relative phase delay changes when  "df" changes
    public void setDf( double _df) {
        df = _df * Math.PI;
    }

    // Wave lengh changes when lambda -controller changes
    public void setLambda( double _lambda) {
        lambda = _lambda;
        // The wavelength changes only the colour and, in paint, the number of segments; the path's
        // shape does not depend on it.
        wlColor = Spectrum.colorFromWave( (int) lambda);
    }


    public void paint( Graphics g) {
    super.paint( g);
    g.setColor( Color.black);
    DecUtil.drawArrow( g, new Point( (bkgSize.width - axisLength) /2, bkgSize.height/2),
                          new Point( (bkgSize.width + axisLength) /2, bkgSize.height/2),
                          9);
    DecUtil.drawArrow( g, new Point( bkgSize.width/2, (bkgSize.height + axisLength) /2),
                          new Point( bkgSize.width /2, (bkgSize.height - axisLength) /2),
                          9);
        // The path starts at phase 0, with x leading by df.
        double x0 = xScale * Math.cos( df); // values for 1 axis
        double y0 = yScale * Math.cos( 0);
        g.setColor( wlColor); // near plane
        // λ/8 steps of 16π/λ each add up to 2π, one closed period: at 540 nm, 68 segments end at a
        // phase of about 2.015π, just past the start.
        for( int z = 0; z < lambda / 8; z++) {
            double x = xScale * Math.cos( 16 * Math.PI * (z + 1) / lambda + df); // values for 2 axis
            double y = yScale * Math.cos( 16 * Math.PI * ( z + 1) / lambda);
                g.drawLine( refPoint.x + (int) Math.round( x0), refPoint.y - (int)Math.round( y0),
                            refPoint.x + (int) Math.round( x), refPoint.y - (int)Math.round( y));
            x0 = x;
            y0 = y;

        }

        // Uses the same formulas as the path's first point, with shift added to both components.
        x0 = xScale * Math.cos( df + shift); // values for 1 axis
        y0 = yScale * Math.cos( shift);
        g.setColor( Color.red);
        DecUtil.drawArrow( g, refPoint, new Point( refPoint.x + (int) Math.round(x0),
                                                   refPoint.y - (int) Math.round( y0)), 9);
        // Shift advances π/50 per paint and, after reaching 2π, restarts at π/25.
        if( shift < 2 * Math.PI) num++;
        else num = 2;
        shift = Math.PI * num / 50;
    }


    public void repaint() {
        paintAll();
        flushBuffer();
    }
}
