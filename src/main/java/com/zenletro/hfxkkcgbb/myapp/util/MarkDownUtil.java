package com.zenletro.hfxkkcgbb.myapp.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class MarkDownUtil {

    /**
     * Palette of the drawing colour pickers. Slot 0 is the custom-colour button (white until a
     * colour is picked); the rest are presets, starting with black. Each call returns a new list,
     * since callers overwrite slot 0.
     */
    public static List<Integer> getDrawViewColorsData() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.WHITE);
        colors.add(Color.BLACK);
        colors.add(Color.GRAY);
        colors.add(Color.RED);
        colors.add(0xFFFF9800); // 橙
        colors.add(Color.YELLOW);
        colors.add(0xFF4CAF50); // 绿
        colors.add(Color.CYAN);
        colors.add(Color.BLUE);
        colors.add(0xFF9C27B0); // 紫
        colors.add(0xFFFF69B4); // 粉
        colors.add(0xFF8B4513); // 棕
        return colors;
    }
}
