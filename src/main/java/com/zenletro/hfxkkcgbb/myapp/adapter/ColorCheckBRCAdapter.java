/*
 * Binds a list of colour ints to swatch cells and tracks one selected slot in selectedPosition. A
 * full bind draws the colour and sets the tick from selectedPosition. A bind with payloads works
 * the other way: it changes selectedPosition and the tick from the payload, then redraws the
 * colour. To move the selection, the caller notifies the old and new slots with those payloads.
 */
package com.zenletro.hfxkkcgbb.myapp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.zenletro.hfxkkcgbb.R;

import java.util.List;

/**
 * Colour swatches for the drawing palettes. Slot 0 is the custom-colour button and shows a "+".
 * Payload 2 marks a swatch selected and payload 3 unselected. Clicks are reported by the
 * ByRecyclerView that holds the adapter.
 */
public class ColorCheckBRCAdapter extends RecyclerView.Adapter<ColorCheckBRCAdapter.ViewHolder> {
    private int layoutId;
    /**
     * Stored as given, not copied, so edits made by the caller appear at the next bind; its size
     * is the item count.
     */
    private List<Integer> colors;
    /**
     * Slot whose tick is visible, or RecyclerView.NO_POSITION when none is; a value outside the
     * list simply shows no tick.
     */
    private int selectedPosition;

    public ColorCheckBRCAdapter(int layoutId, List<Integer> colors, int selectedPosition) {
        this.layoutId = layoutId;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindColor(holder, position);
        // INVISIBLE rather than GONE keeps the tick's space, so cells keep the same layout whether
        // selected or not.
        holder.vCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a plain notifyItemChanged, which needs a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            // Only this cell's tick is turned on; the old selection keeps its tick until it gets
            // payload 3.
            if (Integer.valueOf(2).equals(payload)) {
                selectedPosition = position;
                holder.vCheck.setVisibility(View.VISIBLE);
            } else if (Integer.valueOf(3).equals(payload)) {
                // Cleared only when this slot is the selected one. For example, payload 2 for slot
                // 4 and then payload 3 for slot 1 leaves slot 4 selected.
                if (selectedPosition == position) {
                    selectedPosition = RecyclerView.NO_POSITION;
                }
                holder.vCheck.setVisibility(View.INVISIBLE);
            }
        }
        // 自定义颜色可能已写入第 0 格
        bindColor(holder, position);
    }

    /**
     * Reads the list on every call, so a colour stored at slot 0 shows without a full rebind.
     */
    private void bindColor(ViewHolder holder, int position) {
        int color = colors.get(position);
        holder.vColor.setBackgroundColor(color);
        holder.vColor.setText(position == 0 ? "+" : "");
        // Luminance decides the "+" colour: white (1.0) gives black text, and pure red (about
        // 0.21) gives white text.
        holder.vColor.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot number, so it follows the position, not the colour.
        return position;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * The inflated layout must contain a TextView v_color and a view v_check.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView vColor;
        View vCheck;

        ViewHolder(View itemView) {
            super(itemView);
            vColor = itemView.findViewById(R.id.v_color);
            vCheck = itemView.findViewById(R.id.v_check);
        }
    }
}
