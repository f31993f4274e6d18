/*
 * onCreate lists the drawFiles folder once, sorts the files by modification time, toggles the
 * empty label and gives the list to WorkAdapter. Each grid cell loads its file through Glide and
 * shows the name without its extension. The list is built only at creation, so a drawing saved
 * while this screen is open appears only when the screen is opened again.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.zenletro.hfxkkcgbb.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The drawings that DrawActivity saved as drawFiles/NAME.png, newest first.
 */
public class WorksActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorksActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_works);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The folder is getFilesDir()/drawFiles. Only names ending in ".png" pass, so "a.png" is
        // listed and "a.tmp" is not.
        File[] files = new File(getFilesDir(), "drawFiles").listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        List<File> works = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, for example
        // before the first save; the list then stays empty.
        if (files != null) {
            works.addAll(Arrays.asList(files));
        }
        Collections.sort(works, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a gives descending order, so a file modified at 2000 sorts
                // ahead of one modified at 1000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // The label shows only when no file passed the filter; the grid is still set up, just with
        // no cells.
        findViewById(R.id.tv_empty).setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rvWorks = findViewById(R.id.rv_works);
        // Two cells per row, filled left to right in the sorted order.
        rvWorks.setLayoutManager(new GridLayoutManager(this, 2));
        rvWorks.setAdapter(new WorkAdapter(works));
    }

    private static class WorkViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_work;
        private TextView tv_work_name;

        public WorkViewHolder(View itemView) {
            super(itemView);
            iv_work = itemView.findViewById(R.id.iv_work);
            tv_work_name = itemView.findViewById(R.id.tv_work_name);
        }
    }

    private static class WorkAdapter extends RecyclerView.Adapter<WorkViewHolder> {
        private List<File> mList;

        public WorkAdapter(List<File> list) {
            // Stores the caller's list itself; any later change to that list would need a notify
            // call before it shows.
            this.mList = list;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds each item view itself.
            return new WorkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
            File file = mList.get(position);
            // Saving under a used name overwrites the file, so the time keeps Glide's cache fresh.
            Glide.with(holder.iv_work).load(file).signature(new ObjectKey(file.lastModified())).into(holder.iv_work);
            String name = file.getName();
            // Every name passed the ".png" filter, so removing its last four characters stays in
            // range: "cat.png" gives "cat".
            holder.tv_work_name.setText(name.substring(0, name.length() - ".png".length()));
        }
    }
}
