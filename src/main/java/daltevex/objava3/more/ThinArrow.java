package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.DecUtil;
import daltevex.objava3.Decoration;
import daltevex.objava3.SimWindow;

/**
 * A one-pixel arrow from origin to origin + vector in its colour, with a pointer at its end.
 */
public class ThinArrow extends Decoration {
    private final Point origin;
    private final Point end;
    private final Color color;
    private final int pointerSize;

    public ThinArrow( SimWindow _window, Point _origin, Point _vector, Color _color, int _pointerSize) {
        super( _window);
        // A copy, so a later change to the caller's point does not move the arrow.
        origin = new Point( _origin);
        // The end is fixed here: origin 10,10 with vector 20,-5 gives 30,5.
        end = new Point( _origin.x + _vector.x, _origin.y + _vector.y);
        color = _color;
        pointerSize = _pointerSize;
    }

    protected void draw( Graphics g) {
        g.setColor( color);
        // A zero vector draws no head.
        DecUtil.drawArrow( g, origin, end, pointerSize);
    }
}
