package com.zenvonia.sketchpad.myapp.custom.draw;

/**
 * Holds the drawing modes that DrawActivity hands to the drawing views.
 */
public final class MyDrawView {

    public enum TypeEnum {
        LINE, STRAIT, ARROW, RECTANGLE, CIRCLE, TRIANGLE, ERASER, MATERIAL
    }
}
