package daltevex.objava3;

import java.awt.Graphics;

/**
 * Something drawn on a window: it is made with the window and drawn by the window's paint, in
 * the order made.
 */
public abstract class Decoration {
    protected final SimWindow window;

    protected Decoration( SimWindow _window) {
        window = _window;
        // Registering here is what gets every subclass drawn, in construction order, with no
        // further call.
        window.addDecoration( this);
    }

    protected abstract void draw( Graphics g);
}
