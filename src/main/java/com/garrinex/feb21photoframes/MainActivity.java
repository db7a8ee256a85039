/*
 * Fills a list with six resource URI strings for the drawables frame1 to frame6 and shows them in
 * a two-column grid that is built in code, with no layout file. The activity passes itself to the
 * adapter as the click callback, so a tapped position indexes straight back into the same list and
 * its string is shown in a toast.
 */
package com.garrinex.feb21photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinex.feb21photoframes.Adapters.Adapterr;
import com.garrinex.feb21photoframes.Adapters.Click;
import com.garrinex.feb21photoframes.Common.Comm;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements Click {

    /**
     * Shared by the adapter and the click handler, and filled only once in onCreate.
     */
    private final List<Comm> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 1; i <= 6; i++) {
            list.add(new Comm("android.resource://" + getPackageName() + "/drawable/frame" + i));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new Adapterr(this, list, this));
        setContentView(recyclerView);
    }

    @Override
    public void onClickMe(View view, int position) {
        Toast.makeText(this, list.get(position).getImageName(), Toast.LENGTH_SHORT).show();
    }
}
