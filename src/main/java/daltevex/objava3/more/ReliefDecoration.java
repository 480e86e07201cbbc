package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;

import daltevex.objava3.Decoration;
import daltevex.objava3.SimWindow;

/**
 * A relief frame along the window's edge: light top and left, dark bottom and right.
 */
public class ReliefDecoration extends Decoration {

    public ReliefDecoration( SimWindow _window) {
        super( _window);
    }

    protected void draw( Graphics g) {
        // The last pixel row and column lie at height - 1 and width - 1.
        int w = window.getWidth() - 1;
        int h = window.getHeight() - 1;
        g.setColor( Color.lightGray);
        g.drawLine( 0, 0, w, 0);
        g.drawLine( 0, 0, 0, h);
        // Dark is drawn last, so it takes the top-right and bottom-left corners.
        g.setColor( Color.darkGray);
        g.drawLine( 0, h, w, h);
        g.drawLine( w, 0, w, h);
    }
}
