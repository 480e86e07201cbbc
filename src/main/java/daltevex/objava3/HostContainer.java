package daltevex.objava3;

/**
 * What a host panel lives in: the applet that creates it with createHost and shows it. The panel
 * asks nothing of it.
 */
public interface HostContainer {
}
