/*
 * Publishes "evtTimer" with a null value every delay ms on a daemon thread; the loop runs only
 * while the volatile thread field still holds that thread, so stop ends it by clearing the field
 * and interrupting the sleep.
 */
package daltevex.objava3;

/**
 * Thread that publishes "evtTimer" every delay ms from start until stop.
 */
public class SimTimer implements Runnable {
    private final EventPublisher publisher;
    private final int delay;
    private volatile Thread thread;

    public SimTimer( EventPublisher _publisher, int _delay) {
        publisher = _publisher;
        delay = _delay;
    }

    public void start() {
        Thread t = new Thread( this, "SimTimer");
        t.setDaemon( true);
        // The field is set before the thread starts, so the first check in run finds its own
        // thread.
        thread = t;
        t.start();
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if( t != null) t.interrupt();
    }

    public void run() {
        Thread me = Thread.currentThread();
        while( thread == me) {
            try {
                Thread.sleep( delay);
            } catch( InterruptedException e) {
                return;
            }
            if( thread == me) publisher.publish( "evtTimer", null);
        }
    }
}
