package daltevex.objava3sim.polariz2;

import java.awt.Color;
import java.awt.Point;
import java.util.ResourceBundle;

import daltevex.objava3.physics.Spectrum;

/**
 * структура данных для эмулятора
 */

class Data {

    // локализованные строки
    final static ResourceBundle res = ResourceBundle.getBundle( "daltevex.objava3sim.polariz2.Resources");
    /**
     * Begin and end wrap each metaTeX label; the begin text opens braces that the end text closes,
     * so they must always be used as a pair.
     */
    final static String begin = res.getString( "begin"); // задает блок начала АБЗАЦА метатега
    final static String end   = res.getString( "end");   // задает блок конца АБЗАЦА метатега

    // общие параметры
    final static int    zStep       = 1;     // step of formation
    final static int    timeDelay   = 50;    // pause between iterations in milliseconds

    //параметры по оси y и z
    final static double Ey          = 50.0;  // amplitude in y axis
    /**
     * zAngle is in radians, about 29 degrees below the horizontal, and sets the slant of the z
     * axis in the drawings.
     */
    final static double zAngle      = 0.5;   // angle of z-axis
    final static double zLength     = 140.0; // length of z-axis
    final static double zCos        = Math.cos( zAngle); // cosine of z-axis angle
    final static double zSin        = Math.sin( zAngle); // sine of z-axis angle


    // global references for axes
    final static Point c1RefPoint = new Point( 160, 60);
    final static Point c2RefPoint = new Point( 330, 90);

    // параметры спинбоксов, контроллера и окна симуляции
    // диапазон и начальное значение спектра
    final static int initLambda = 540;  // 540 nm
    final static int minLambda = 380;    //  380 nm
    final static int maxLambda = 760;    //  760 nm
    final static int stepLambda = 1;    //  1 nm

    final static Color initColor = Spectrum.colorFromWave( initLambda);  // initial wavelength color

    // амплитуды электрических векторов
    final static double initRatio = 1.0;
    final static double minRatio = 0.0;
    final static double maxRatio = 1.0;
    final static double stepRatio = 0.1;

    // сдвиг фаз
    final static double initDf = 0.5;
    final static double minDf = 0.0;
    final static double maxDf = 2.0;
    final static double stepDf = 0.1;

    // имена событий, по которым меняются масштабы
    final static String evtRatio = "ratio changed";
    final static String evtDf = "df changed";
    final static String evtLambda = "lambda changed";

    /**
     * the constants defines the strings constants and method
     * for metaTeX-blocks
     * (metaTeX begin and metaTeX end)
     * font styles and sizes for WaveTrain elements
     *
     */

    public static final String fontFamily = "Arial";
    public static final String fontFamily2 ="Arial";
    public static final int fontSize = 12;
    public static final int correction = 2; //correction toempirically find the relative sizes
    public static final int spacing = 3; // empirically found space between lines of metaTeX expressions

    // the distance between component and label baselimes
    // for SimButtons, SimLabels, and controllers
public static final int prefix = 30;
    public static final int appletWidth = 400;
    public static final int appletHeight = 350;

    public static final int apparatWidth = 394;
    public static final int apparatHeight = 225;
    public static final int apparatXPos = 3;
    public static final int apparatYPos = 3;

    // facing panel parameters
    public static final int sbWidth = 56;
    public static final int sbHeight = 22;
    public static final int sbXPos1 = 35;
    public static final int sbXPos2 = 171;
    public static final int sbYPos =231;

    //wavelength controller parameters
    public static final int wlcWidth = 192;
    public static final int wlcHeight = 22;
    public static final int wlcXPos = sbXPos1;
    public static final int wlcYPos = sbYPos + 25;

    // output box parameters
    public static final int outputBoxXPos = 267;
    public static final int outputBoxYPos = sbYPos;
    public static final int outputBoxWidth = 130;
    public static final int outputBoxHeight = 116;
}
