package daltevex.objava3;

/**
 * Receiver of a named event, subscribed through HostPanel.subscribe.
 */
public interface EventSubscriber {
    /**
     * Runs in the publishing thread, which may be the timer's or the AWT event thread.
     */
    void receiveEvent( Object evt);
}
