/*
 * Russian-locale version of the same keys, which ResourceBundle picks for ru locales and the ru_RU
 * subclass inherits. Only the spacing, the braces around the x and y subscripts, and the unit
 * suffix differ from the default set.
 */
package daltevex.objava3sim.polariz2;

import java.util.ListResourceBundle;

public class Resources_ru extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    static final Object[][] contents = {
        // locale-dependent data
        {"begin",   "\\plain {   {\\color {black} {"},
        {"end",     "}}}"},

        {"ratio =", "\\italic{E_{ \\italic{x}}/E_{ \\italic {y}} \\:= \\:}"},
        {"df =",   "\\Delta \\phi \\: =\\:"},
        {"pi", "\\: {\\pi}"},
        {"lambda =","\\lambda \\: =\\: "},
        {"wlcPostfix", "\\: нм"},

        {"axisLabelX",   "\\italic {   {\\color {white} {E_{\\italic{x}}}}}"},
        {"axisLabelY",   "\\italic {   {\\color {white} {E_{\\italic{y}}}}}"},
        {"axisLabelZ",   "\\italic {   {\\color {white} {\\italic{z}}}}"},

        {"x",   "\\italic{E}_{\\italic{x}}"},
        {"y",   "\\italic{E}_{\\italic{y}}"}
    };
}
