/*
 * Robolectric tests that start the activity and check four things: what each cell draws, the toast
 * on a tap, the entrance scale animation, and what a bare name or a missing drawable shows.
 * Rendering is checked by drawing a cell into a bitmap and comparing its centre pixel with the
 * top-left pixel of the decoded drawable. That check needs native graphics mode, so real pixels
 * are produced.
 */
package com.garrinex.feb21photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinex.feb21photoframes.Adapters.Adapterr;
import com.garrinex.feb21photoframes.Common.Comm;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView grid;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView(recyclerView) leaves the grid as the only child of android.R.id.content.
        grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Glide decodes on background threads and hands the result to the main looper. */
    private static void waitForGlide() throws InterruptedException {
        // Forty passes of 50 ms give about two seconds. Idling the looper on each pass runs
        // whatever the background threads have posted meanwhile.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static int centre(View cell) {
        // The cell must already be laid out. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        return bitmap.getPixel(cell.getWidth() / 2, cell.getHeight() / 2);
    }

    private int colourOf(int drawable) {
        // The top-left pixel stands for the drawable's colour, so the comparison holds only where
        // that pixel matches the cell's drawn centre.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void eachCellShowsItsOwnFrame() throws InterruptedException {
        start();
        waitForGlide();
        int[] frames = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
                R.drawable.frame4, R.drawable.frame5, R.drawable.frame6};
        // All six cells are expected to fit on screen at once, so all six are attached as
        // children.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(colourOf(frames[i]), centre(grid.findViewHolderForAdapterPosition(i).itemView));
        }
    }

    @Test
    public void tapOnThirdCellToastsItsName() {
        start();
        // Position 2 is the third entry, built from frame3.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_id).performClick();
        assertEquals("android.resource://com.garrinex.feb21photoframes/drawable/frame3",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyPositionsAboveTheHighestBoundScaleIn() {
        // Frames then come only as the clock moves: one frame lays out and binds, and the
        // 1500 ms animations are still running.
        ShadowChoreographer.setPaused(true);
        start();
        // 20 ms moves the clock by about one frame, which is enough to lay out and bind while the
        // 1500 ms animations are still far from done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = 0; i < 6; i++) {
            Animation animation = grid.findViewHolderForAdapterPosition(i).itemView.getAnimation();
            assertTrue(animation instanceof ScaleAnimation);
            assertEquals(1500, animation.getDuration());
        }
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        second.itemView.clearAnimation();
        // Rebinding position 1 after clearing its animation must not start a new one. That
        // position is not above the highest position bound so far.
        grid.getAdapter().onBindViewHolder(second, 1);
        assertNull(second.itemView.getAnimation());
    }

    @Test
    public void bareNameShowsItsFrameAndNameWithNoDrawableKeepsTheWaitImage() throws InterruptedException {
        start();
        // The first entry is a bare drawable name rather than a URI. The second points to a
        // drawable that does not exist, so its cell is expected to keep showing the wait image.
        grid.setAdapter(new Adapterr(activity, Arrays.asList(new Comm("frame2"),
                new Comm("android.resource://com.garrinex.feb21photoframes/drawable/missing")), activity));
        waitForGlide();
        int shown = centre(grid.findViewHolderForAdapterPosition(0).itemView);
        int frame2 = colourOf(R.drawable.frame2);
        // Decoding by resource id may round a channel by one.
        for (int shift = 0; shift < 32; shift += 8) {
            // Shifts 0, 8, 16 and 24 pick the blue, green, red and alpha bytes. Each byte may
            // differ by at most 1.
            assertEquals(frame2 >> shift & 0xFF, shown >> shift & 0xFF, 1);
        }
        assertEquals(colourOf(R.drawable.wait), centre(grid.findViewHolderForAdapterPosition(1).itemView));
    }
}
