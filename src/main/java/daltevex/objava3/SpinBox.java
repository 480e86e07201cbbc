package daltevex.objava3;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A number field with an up and a down button that change it by step; a typed value is taken on
 * Enter. The value stays within min..max, rounded to its decimals, and each change is published
 * as a Double under the event name.
 */
public class SpinBox extends SimWindow implements ActionListener {
    private final TextField field = new TextField();
    private final Button up = new Button( "+");
    private final Button down = new Button( "-");
    private final double min, max, step;
    private final String event;
    private final int decimals;
    private double value;

    public SpinBox( SimWindow _parent, Point _point, Dimension _size, double _init, double _min, double _max,
                    double _step, String _event, int _decimals) {
        super( _parent, _point, _size);
        min = _min;
        max = _max;
        step = _step;
        event = _event;
        decimals = _decimals;
        // The first value is rounded to decimals; only setValue keeps a value within min..max.
        value = round( _init);
        int bw = 16; // width of the buttons, one above the other at the right
        field.setBounds( 0, 0, _size.width - bw, _size.height);
        up.setBounds( _size.width - bw, 0, bw, _size.height / 2);
        // The down button takes any odd pixel, so the two fill the height: 22 gives 11 and 11, and
        // 23 gives 11 and 12.
        down.setBounds( _size.width - bw, _size.height / 2, bw, _size.height - _size.height / 2);
        up.setFont( new Font( "Dialog", Font.BOLD, 9));
        down.setFont( up.getFont());
        // Added in this order, so the field is component 0, up is 1 and down is 2, which the tests
        // rely on.
        add( field);
        add( up);
        add( down);
        field.addActionListener( this);
        up.addActionListener( this);
        down.addActionListener( this);
        field.setText( text( value));
    }

    public void actionPerformed( ActionEvent e) {
        // The sum is rounded and limited in setValue.
        if( e.getSource() == up) setValue( value + step);
        else if( e.getSource() == down) setValue( value - step);
        else {
            try {
                setValue( Double.parseDouble( field.getText().trim()));
            } catch( NumberFormatException x) {
                field.setText( text( value)); // not a number: the shown value is put back
            }
        }
    }

    private void setValue( double v) {
        // Rounded before it is limited: with one decimal and max 1, 0.66 gives 0.7 and 5 gives
        // 1.0.
        v = Math.max( min, Math.min( max, round( v)));
        // The text is rewritten even when the value does not change, so a typed 0.30 shows as 0.3.
        field.setText( text( v));
        // An equal value publishes nothing, as for down at min.
        if( v == value) return;
        value = v;
        publish( event, v);
    }

    // publishes a change; a subclass may publish the value in another form
    protected void publish( String _event, double v) {
        getEventPublisher().publish( _event, Double.valueOf( v));
    }

    private double round( double v) {
        // Rounds through the very text that is shown, so value and field agree; 0.1 + 0.2 comes
        // back as exactly 0.3, with no drift over many steps.
        return Double.parseDouble( text( v));
    }

    private String text( double v) {
        // BigDecimal.valueOf goes through Double.toString, so 0.15 rounds half up to 0.2 as
        // written. With decimals 0 the text has no point.
        return BigDecimal.valueOf( v).setScale( decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
