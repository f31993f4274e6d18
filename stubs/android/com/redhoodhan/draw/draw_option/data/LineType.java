// Stand-in for the redhoodhan draw library: the line types a DrawView can use.
package com.redhoodhan.draw.draw_option.data;

public enum LineType {
    SOLID, CHISEL, DASH, ERASER
}
