/*
 * Assembles the simulation panel: the wave view, the xy-plane view, spin boxes for the amplitude
 * ratio and phase difference, and a wavelength control, each with a formatted label. Every control
 * publishes a named event, and the subscribers registered at the end of the constructor pass the
 * new value to both views. onCreate starts a timer with Data.timeDelay (50 ms). The "evtTimer"
 * subscriber repaints both views, and preDestroy stops the timer before the superclass teardown.
 */
package daltevex.objava3sim.polariz2;

import java.awt.Dimension;
import java.awt.Point;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.HostContainer;
import daltevex.objava3.HostPanel;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimTimer;
import daltevex.objava3.SpinBox;
import daltevex.objava3.physics.WaveLengthControl;

public class Host extends HostPanel {

    //membros do host container
    private SimTimer m_timer = null;

    // the objects of top container
    private Apparatus m_apparatus;
    private OutputBox m_outputBox;

    // local objects
    private SpinBox sbRatio;
    private SpinBox sbDf;
    private WaveLengthControl wlcLambda;


    // construtor
    public Host( HostContainer hc, Dimension size) {
        super( hc, size);


    // apparatus control constructors

    m_apparatus = new Apparatus( this, new Point( Data.apparatXPos, Data.apparatYPos), new Dimension( Data.apparatWidth, Data.apparatHeight));
    m_outputBox = new OutputBox( this, new Point( Data.outputBoxXPos, Data.outputBoxYPos), new Dimension(Data.outputBoxWidth, Data.outputBoxHeight));



    //spin boxes construction
    // ratio
    new SimMetaTeXBlock( this, new Point( Data.sbXPos2 - 3, Data.sbYPos + 2),
                         Data.begin + Data.res.getString( "ratio =") + Data.end, 2);
    // Steps by 0.1 between 0 and 1 and publishes Data.evtRatio; the start value 1.0 agrees with
    // OutputBox's initial xScale.
    sbRatio = new SpinBox( this, new Point( Data.sbXPos2, Data.sbYPos), new Dimension( Data.sbWidth, Data.sbHeight),
                           Data.initRatio, Data.minRatio, Data.maxRatio, Data.stepRatio, Data.evtRatio, 1);
    // phase difference
    new SimMetaTeXBlock( this, new Point( Data.sbXPos1, Data.sbYPos),
                         Data.begin + Data.res.getString( "df =") + Data.end, 2);
    // The value is in units of π, from 0 to 2; the "pi" block placed just past the box's right
    // edge shows that unit.
    sbDf = new SpinBox( this, new Point( Data.sbXPos1, Data.sbYPos), new Dimension( Data.sbWidth, Data.sbHeight),
                        Data.initDf, Data.minDf, Data.maxDf, Data.stepDf, Data.evtDf, 1);
    new SimMetaTeXBlock( this, new Point( Data.sbXPos1 + Data.sbWidth, Data.sbYPos),
                         Data.begin + Data.res.getString( "pi") + Data.end, 1);

    new SimMetaTeXBlock( this, new Point( Data.wlcXPos - 1, Data.wlcYPos),
                         Data.begin + Data.res.getString( "lambda =") + Data.end, 2);

    wlcLambda = new WaveLengthControl( this, new Point( Data.wlcXPos, Data.wlcYPos), new Dimension( Data.wlcWidth, Data.wlcHeight),
                                       Data.initLambda, Data.stepLambda, Data.evtLambda);

    new SimMetaTeXBlock( this, new Point( Data.wlcXPos + Data.wlcWidth, Data.wlcYPos + 3),
                         Data.begin + Data.res.getString( "wlcPostfix") + Data.end, 1);

    // instalação de receptores de eventos
    subscribe( Data.evtRatio, onRatio);
    subscribe( Data.evtDf, onDf);
    subscribe( Data.evtLambda, onLambda);
    subscribe( "evtTimer", onTimer);
}




    // criação de assinantes ao receber um evento
    // receiver of "ratio changed" event
    EventSubscriber onRatio = new EventSubscriber() {
        public void receiveEvent( Object evt) {
        // The event object is unboxed as a Double; any other type would throw ClassCastException.
        double _ratio = ( (Double) evt).doubleValue();
        m_apparatus.setRatio( _ratio);
        m_outputBox.setRatio( _ratio);
        }
    };


    // receiver of "df changed" event
    EventSubscriber onDf = new EventSubscriber() {
        public void receiveEvent( Object evt) {
        double _df = ((Double) evt).doubleValue();
        m_apparatus.setDf( _df);
        m_outputBox.setDf( _df);
        }
    };

    // receiver of lambda controller event
    EventSubscriber onLambda = new EventSubscriber() {
        public void receiveEvent( Object evt) {
        int _lambda = ((Integer) evt).intValue();
                // Clamped to 380–760 nm before reaching the views, which also keeps the wave
                // view's arrow step between 5 and 10.
                if( _lambda < Data.minLambda) _lambda = Data.minLambda;
                if( _lambda > Data.maxLambda) _lambda = Data.maxLambda;
                m_apparatus.setLambda( _lambda);
                m_outputBox.setLambda( _lambda);
        }
    };




    // receiver of the timer event
    EventSubscriber onTimer = new EventSubscriber() {
        public void receiveEvent( Object o) {
            try {
                // Each view is repainted only once isCreated reports true; a NullPointerException
                // from either repaint is caught and dropped.
                if( m_outputBox.isCreated())
                    m_outputBox.repaint();
                if( m_apparatus.isCreated())
                    m_apparatus.repaint();
            } catch( NullPointerException e) {
                // impossible case
            }
        }}
    ;

    // método, chamado quando o objeto é criado e pronto para o uso
    public void onCreate() {
        super.onCreate();
        // Created here after super.onCreate, not in the constructor, and given this panel's event
        // publisher.
        m_timer = new SimTimer( getEventPublisher(), Data.timeDelay);
        m_timer.start();
    }

    // public method for call from Top container
    public void repaint() {
        paintAll();
        flushBuffer();
    }

    // método chamado antes da destruição do objecto
    public void preDestroy() {
        // The null check covers a panel destroyed before onCreate ran; the timer is stopped before
        // the superclass finishes teardown.
        if (m_timer != null) m_timer.stop();
        m_timer = null; // is not necessary if thead is done correctly
        super.preDestroy();
    }


}
