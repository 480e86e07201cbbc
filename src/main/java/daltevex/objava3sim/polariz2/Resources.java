/*
 * Default set of metaTeX-style label strings looked up by key through ResourceBundle; Data loads
 * it, and the en and en_US subclasses inherit it unchanged. Host wraps its labels in begin and
 * end, while the axis labels set their own white colour for the wave view's black background.
 */
package daltevex.objava3sim.polariz2;

import java.util.ListResourceBundle;

public class Resources extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    static final Object[][] contents = {
        // locale-dependent data
        {"begin",   "\\plain {   {\\color {black} {"},
        {"end",     "}}}"},

        {"ratio =", "\\italic{E_{ \\italic{x}}/E_{ \\italic {y}}\\: = \\:}"},
        {"df =",   "\\Delta \\phi \\:=\\: "},
        {"pi", "\\, {\\pi}"},
        {"lambda =","\\lambda \\: = \\:"},
        {"wlcPostfix", "\\: nm"},

        {"axisLabelX",   "\\italic {   {\\color {white} {E_{\\italic{x}}}}}"},
        {"axisLabelY",   "\\italic {   {\\color {white} {E_{\\italic{y}}}}}"},
        {"axisLabelZ",   "\\italic {   {\\color {white} {\\italic{z}}}}"},

        {"x",   "\\italic{E}_\\italic{x}"},
        {"y",   "\\italic{E}_\\italic{y}"}
    };
}
