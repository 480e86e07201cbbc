/*
 * Supplies the applet's content: a Host panel built at the applet's preferred size.
 */
package daltevex.objava3sim.polariz2;

import daltevex.objava3.HostPanel;
import daltevex.objava3.SimApplet;

/**
 * Applet simWindow para a simulação
 */
public class HostApplet extends SimApplet {

    public HostPanel createHost() {
        return new Host( this, getPreferredSize());
    }

}
