package daltevex.objava3;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A formula label in metaTeX: {...} groups, white space is ignored, \plain X and \italic X set
 * the font of X, \color {name} X its colour, _X makes X a subscript, \: and \, are a medium and
 * a thin space, \Delta \phi \pi \lambda are Greek letters; any other character is drawn as it is.
 * The align flags: 1, the text starts at the point's x; 2, it ends there; 8 or none, its top is
 * at the point's y; 32, it is centred on y.
 */
public class SimMetaTeXBlock extends Decoration {
    private static final int fontSize = 12;
    private static final Font plainFont = new Font( "SansSerif", Font.PLAIN, fontSize);
    private static final Map<String, String> symbols = new HashMap<String, String>();
    static {
        symbols.put( "Delta", "\u0394");
        symbols.put( "phi", "\u03c6");
        symbols.put( "pi", "\u03c0");
        symbols.put( "lambda", "\u03bb");
    }

    // a piece of text in one font and colour, or a space of eighteenths of an em
    private static class Run {
        String text;
        Font font;
        Color color;
        /**
         * Subscript depth: each level shrinks the font by 0.75 and lowers the text by a quarter of
         * fontSize.
         */
        int level;
        /**
         * Used only where text is null.
         */
        int space;
    }

    private final Point point;
    private final int align;
    private final List<Run> runs = new ArrayList<Run>();
    private final String src;
    /**
     * Read position in src, moved by the parse methods; used only while constructing.
     */
    private int pos = 0;

    public SimMetaTeXBlock( SimWindow _window, Point _point, String _text) {
        this( _window, _point, _text, 1 + 8);
    }

    public SimMetaTeXBlock( SimWindow _window, Point _point, String _text, int _align) {
        super( _window);
        point = new Point( _point);
        align = _align;
        src = _text;
        // Each pass reads up to a closing brace, so at the top level a stray '}' is passed over
        // and parsing goes on.
        while( pos < src.length())
            parseGroup( Font.PLAIN, Color.black, 0);
    }

    /**
     * Returns false at the end of src, which stops every caller's loop.
     */
    private boolean skipSpace() {
        while( pos < src.length() && Character.isWhitespace( src.charAt( pos))) pos++;
        return pos < src.length();
    }

    // items up to the closing brace, which is passed over
    private void parseGroup( int style, Color color, int level) {
        while( skipSpace() && src.charAt( pos) != '}')
            parseItem( style, color, level);
        // An unclosed group ends with src, and pos may then pass its length by one; every read
        // checks pos < length first.
        pos++;
    }

    // one group, command with its argument, subscript or character
    private void parseItem( int style, Color color, int level) {
        // An item with nothing left, as after a trailing _ or \italic, adds nothing.
        if( !skipSpace()) return;
        char c = src.charAt( pos++);
        // '{' opens a nested group; '_' lowers only the next item, so _{ab} lowers both letters
        // and _ab only a.
        if( c == '{') parseGroup( style, color, level);
        else if( c == '_') parseItem( style, color, level + 1);
        else if( c != '\\') add( String.valueOf( c), 0, style, color, level);
        else {
            int start = pos;
            while( pos < src.length() && Character.isLetter( src.charAt( pos))) pos++;
            // A backslash before a non-letter takes that one character as the command, as for \:
            // and \,.
            if( pos == start && pos < src.length()) pos++;
            // An unknown command is drawn as its name without the backslash, so \alpha shows
            // alpha.
            String cmd = src.substring( start, pos);
            // plain, italic and color apply to the single item that follows, usually a group.
            if( cmd.equals( "plain")) parseItem( Font.PLAIN, color, level);
            else if( cmd.equals( "italic")) parseItem( Font.ITALIC, color, level);
            else if( cmd.equals( "color")) {
                // The name is read from the next {...} after the command, so \color {red} X draws
                // X in Color.red.
                int open = src.indexOf( '{', pos);
                int close = src.indexOf( '}', open);
                String name = src.substring( open + 1, close).trim();
                pos = close + 1;
                parseItem( style, colorByName( name, color), level);
            }
            else if( cmd.equals( ":")) add( null, 4, style, color, level);
            else if( cmd.equals( ",")) add( null, 3, style, color, level);
            else add( symbols.containsKey( cmd) ? symbols.get( cmd) : cmd, 0, style, color, level);
        }
    }

    /**
     * Looks up a public static field of Color, so both red and RED work; an unknown name, or any
     * other failure of the lookup, keeps the current colour.
     */
    private static Color colorByName( String name, Color dflt) {
        try {
            return (Color) Color.class.getField( name).get( null);
        } catch( Exception e) {
            return dflt;
        }
    }

    private void add( String text, int space, int style, Color color, int level) {
        Run r = new Run();
        r.text = text;
        r.space = space;
        // Size 12 at level 0, 9 at level 1, and 7 at level 2 (6.75 rounded).
        r.font = new Font( "SansSerif", style, (int) Math.round( fontSize * Math.pow( 0.75, level)));
        r.color = color;
        r.level = level;
        runs.add( r);
    }

    private static int width( Graphics g, Run r) {
        // As a worked number, \: at size 12 is 12 * 4 / 18 = 2 pixels, by integer division.
        if( r.text == null) return r.font.getSize() * r.space / 18;
        return g.getFontMetrics( r.font).stringWidth( r.text);
    }

    protected void draw( Graphics g) {
        int[] widths = new int[ runs.size()];
        int width = 0;
        // All widths come first, since right alignment needs the total before anything is drawn.
        for( int i = 0; i < widths.length; i++) width += widths[ i] = width( g, runs.get( i));
        // Placement uses the plain font's metrics for every run, so runs of other sizes share one
        // baseline.
        FontMetrics fm = g.getFontMetrics( plainFont);
        int x = ( ( align & 2) != 0) ? point.x - width : point.x;
        // Centring uses the height of one plain line, ascent plus descent.
        int top = ( ( align & 32) != 0) ? point.y - ( fm.getAscent() + fm.getDescent()) / 2 : point.y;
        for( int i = 0; i < widths.length; i++) {
            Run r = runs.get( i);
            if( r.text != null) {
                g.setFont( r.font);
                g.setColor( r.color);
                // a subscript is lowered by a quarter of the font size a level
                g.drawString( r.text, x, top + fm.getAscent() + r.level * fontSize / 4);
            }
            // Space runs advance x like drawn ones.
            x += widths[ i];
        }
    }
}
