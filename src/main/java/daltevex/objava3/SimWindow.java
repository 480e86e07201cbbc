package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * A rectangular window at refpoint inside its parent; once on screen it keeps an off-screen buffer
 * of its size, drawn by paintAll and copied to the screen by flushBuffer.
 */
public class SimWindow extends Panel {
    private final List<Decoration> decorations = new ArrayList<Decoration>();
    /**
     * Volatile so that paintAll and flushBuffer see a buffer set or cleared in another thread;
     * each reads it once into a local.
     */
    private volatile Image buffer;

    public SimWindow( SimWindow _parent, Point _refpoint, Dimension _size) {
        // With no layout manager, children keep the bounds they are given.
        super( null);
        setBounds( _refpoint.x, _refpoint.y, _size.width, _size.height);
        if( _parent != null) _parent.add( this);
    }

    void addDecoration( Decoration d) {
        decorations.add( d);
    }

    public void setBkgColor( Color c) {
        setBackground( c);
    }

    // fills the background and draws the decorations
    public void paint( Graphics g) {
        Color bkg = getBackground();
        // With no background set, the area keeps whatever it held.
        if( bkg != null) {
            g.setColor( bkg);
            g.fillRect( 0, 0, getWidth(), getHeight());
        }
        for( Decoration d : decorations)
            d.draw( g);
    }

    // draws the window into its buffer
    public void paintAll() {
        Image b = buffer;
        // Not on screen yet, or taken off: there is nothing to draw into.
        if( b == null) return;
        Graphics g = b.getGraphics();
        try {
            paint( g);
        } finally {
            g.dispose();
        }
    }

    // copies the buffer to the screen
    public void flushBuffer() {
        Image b = buffer;
        Graphics g = getGraphics();
        // Before addNotify, or after removeNotify, nothing is copied; getGraphics gives null while
        // the window is not displayable.
        if( b == null || g == null) return;
        g.drawImage( b, 0, 0, null);
        g.dispose();
    }

    public boolean isCreated() {
        return buffer != null;
    }

    // called once the window is on screen with its buffer
    public void onCreate() {
    }

    // called before the window goes from the screen
    public void preDestroy() {
    }

    public EventPublisher getEventPublisher() {
        // A window must sit, through SimWindow parents, in a HostPanel, which answers this itself.
        return ( (SimWindow) getParent()).getEventPublisher();
    }

    public void addNotify() {
        super.addNotify();
        // createImage needs the peer made by super.addNotify, and onCreate runs after it, so a
        // subclass may draw into the buffer there.
        buffer = createImage( getWidth(), getHeight());
        onCreate();
    }

    public void removeNotify() {
        // preDestroy runs while the buffer still exists.
        preDestroy();
        buffer = null;
        super.removeNotify();
    }
}
