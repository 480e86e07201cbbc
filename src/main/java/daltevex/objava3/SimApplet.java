package daltevex.objava3;

import java.applet.Applet;

/**
 * Applet that shows the host panel made by createHost; with no layout manager its preferred size
 * is the size the applet host gave it. Stopping takes the panel off, so its preDestroy runs.
 */
public abstract class SimApplet extends Applet implements HostContainer {
    private HostPanel host;

    public abstract HostPanel createHost();

    public void init() {
        // With no layout manager the host panel keeps the bounds it set itself.
        setLayout( null);
        host = createHost();
        add( host);
    }

    public void start() {
        // On the first start init has already added it; only a start after stop adds it again.
        if( host.getParent() == null) add( host);
    }

    public void stop() {
        remove( host);
    }
}
