/* Stand-in for ikvstockchart's YLabelAlign (com.wordplat.ikvstockchart.align.YLabelAlign): which side Y-axis labels sit on. */
package com.wordplat.ikvstockchart.align;

public enum YLabelAlign {
    LEFT, RIGHT
}
