package daltevex.objava3;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Arrows drawn in the graphics' current colour.
 */
public class DecUtil {

    // an arrow head of size pixels at to, pointing along from-to; nothing where from equals to
    public static void drawPointer( Graphics g, Point from, Point to, int size) {
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double length = Math.sqrt( dx * dx + dy * dy);
        // A zero length would make the scaling below divide by zero and give NaN corners.
        if( length == 0) return;
        // dx, dy become the direction at size pixels: from 0,10 to 30,10 with size 9 gives 9,0, so
        // the head has its tip at 30,10 and its corners at 21,13 and 21,7.
        dx = dx * size / length;
        dy = dy * size / length;
        // the base of the head is size pixels back, a third of it to each side
        int[] xs = { to.x, (int) Math.round( to.x - dx - dy / 3), (int) Math.round( to.x - dx + dy / 3)};
        int[] ys = { to.y, (int) Math.round( to.y - dy + dx / 3), (int) Math.round( to.y - dy - dx / 3)};
        g.fillPolygon( xs, ys, 3);
    }

    // the line from from to to with a pointer at to
    public static void drawArrow( Graphics g, Point from, Point to, int size) {
        g.drawLine( from.x, from.y, to.x, to.y);
        drawPointer( g, from, to, size);
    }
}
