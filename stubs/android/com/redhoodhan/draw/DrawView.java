// Stand-in for the redhoodhan draw library: a view that keeps the chosen line type.
package com.redhoodhan.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.redhoodhan.draw.draw_option.data.LineType;

public class DrawView extends View {

    private LineType lineType = LineType.SOLID;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }
}
