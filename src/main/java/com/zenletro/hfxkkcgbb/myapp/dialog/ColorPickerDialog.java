/*
 * Builds its views in the constructor and shares one seek-bar listener among the three bars. Each
 * change recolours the preview from pickedColor, which reads the bars every time, so no colour is
 * stored. 确定 passes that same value to the optional listener before closing.
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.zenletro.hfxkkcgbb.R;

/**
 * Custom colour picker: three bars for red, green and blue with a preview. 确定 reports the colour
 * to the listener and closes; 取消 closes only.
 */
public class ColorPickerDialog extends Dialog {
    private onColorSelectedListener onColorSelectedListener;
    private SeekBar skbRed, skbGreen, skbBlue;
    private View vPreview;

    public ColorPickerDialog(Context context) {
        super(context, R.style.MyDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);
        setContentView(layout);
        skbRed = layout.findViewById(R.id.skb_red);
        skbGreen = layout.findViewById(R.id.skb_green);
        skbBlue = layout.findViewById(R.id.skb_blue);
        vPreview = layout.findViewById(R.id.v_preview);
        // The listener ignores which bar changed and fromUser, so setProgress from code also
        // updates the preview.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                vPreview.setBackgroundColor(pickedColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        skbRed.setOnSeekBarChangeListener(listener);
        skbGreen.setOnSeekBarChangeListener(listener);
        skbBlue.setOnSeekBarChangeListener(listener);
        // Shows the starting colour, because the listener runs only after a bar changes.
        vPreview.setBackgroundColor(pickedColor());
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, 确定 only closes the dialog.
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(pickedColor());
                }
                dismiss();
            }
        });
    }

    /**
     * Color.rgb puts each progress into its own byte with no clamping, so each bar must stay
     * within 0..255. For example, 255, 128 and 0 give opaque 0xFFFF8000.
     */
    private int pickedColor() {
        return Color.rgb(skbRed.getProgress(), skbGreen.getProgress(), skbBlue.getProgress());
    }

    /**
     * Just shows the dialog; each call uses the same views and listener.
     */
    public void showDialog() {
        show();
    }

    public void setOnColorSelectedListener(onColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    public interface onColorSelectedListener {
        void onColorSelected(int colorCode);
    }
}
