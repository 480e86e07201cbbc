package daltevex.objava3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each published event, a name and a value, to every subscriber of that name, in the
 * publishing thread.
 */
public class EventPublisher {
    private final Map<String, List<EventSubscriber>> subscribers = new HashMap<String, List<EventSubscriber>>();

    synchronized void subscribe( String event, EventSubscriber subscriber) {
        List<EventSubscriber> list = subscribers.get( event);
        if( list == null) subscribers.put( event, list = new ArrayList<EventSubscriber>());
        list.add( subscriber);
    }

    public void publish( String event, Object value) {
        EventSubscriber[] list;
        synchronized( this) {
            List<EventSubscriber> l = subscribers.get( event);
            // An event nobody subscribed to is dropped.
            if( l == null) return;
            // The copy lets subscribers run outside the lock, so one may subscribe during
            // delivery; it gets only later events.
            list = l.toArray( new EventSubscriber[ l.size()]);
        }
        for( EventSubscriber s : list)
            s.receiveEvent( value);
    }
}
