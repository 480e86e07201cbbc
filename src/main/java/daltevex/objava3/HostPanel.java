package daltevex.objava3;

import java.awt.Dimension;
import java.awt.Point;

/**
 * The top window, at 0,0 of its applet; it owns the event publisher of all its windows. Its
 * onCreate runs when the applet adds it on screen, after the subclass's constructor.
 */
public class HostPanel extends SimWindow {
    private final EventPublisher publisher = new EventPublisher();

    public HostPanel( HostContainer hc, Dimension size) {
        // A null parent keeps SimWindow from adding it anywhere; the applet adds it.
        super( null, new Point( 0, 0), size);
    }

    public void subscribe( String event, EventSubscriber subscriber) {
        publisher.subscribe( event, subscriber);
    }

    public EventPublisher getEventPublisher() {
        // Ends the getEventPublisher chain that every SimWindow below climbs through its parents.
        return publisher;
    }
}
