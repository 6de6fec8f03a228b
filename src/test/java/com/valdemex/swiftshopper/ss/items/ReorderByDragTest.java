/*
 * Drags the bottom row of a three-item list to the top by sending raw touch events to the
 * RecyclerView. The drag itself is started through the list's ItemTouchHelper. Items typed as
 * Milk, Bread, Eggs are shown newest first, so Milk starts at the bottom. Each move first re-lays
 * out the rows through ItemsScreens.names, so that row bounds reflect earlier swaps. The tests
 * then compare the shown order with the stored positions, where the top row holds the highest
 * number. One test moves step by step. The other jumps over two rows in a single event.
 */
package com.valdemex.swiftshopper.ss.items;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Dragging a row over others reorders the list, and the new order is stored. */
@RunWith(RobolectricTestRunner.class)
public class ReorderByDragTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void dragTheLastRowToTheTop() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread", "Eggs");
        // Rows appear newest first, the reverse of the order they were typed.
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), ItemsScreens.names(lists));

        RecyclerView rows = lists.getView().findViewById(R.id.rcy_list);
        View milk = ItemsScreens.row(lists, "Milk");
        int height = milk.getHeight();
        float x = milk.getWidth() / 2f;
        float y = milk.getTop() + height / 2f;
        long down = SystemClock.uptimeMillis();
        // The down event comes before startDrag, and each later event reuses the same down time,
        // so the helper sees one gesture.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        touchHelper(rows).startDrag(rows.getChildViewHolder(milk));
        // A small move stays on the row's own place.
        move(lists, rows, down, x, y - height / 4f);
        ItemsScreens.idle(host);
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), ItemsScreens.names(lists));
        // With rows of height h laid out from the top, Milk's centre is at 2.5h. Moving up 1.25h
        // puts the finger at 1.25h, inside Bread's row, so Milk and Bread swap.
        move(lists, rows, down, x, y - 1.25f * height);
        ItemsScreens.idle(host);
        // Over the top row; the finger is lifted at once, before the list would scroll on.
        move(lists, rows, down, x, y - 2.25f * height);
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 2.25f * height, 0));
        ItemsScreens.idle(host);

        assertEquals(Arrays.asList("Milk", "Eggs", "Bread"), ItemsScreens.names(lists));
        // With three items the stored positions run 3, 2, 1 from top to bottom, so Milk, now
        // first, holds 3.
        assertEquals(3, ItemsScreens.stored("Milk").getPosition());
        assertEquals(2, ItemsScreens.stored("Eggs").getPosition());
        assertEquals(1, ItemsScreens.stored("Bread").getPosition());
    }

    @Test
    public void oneFastMoveOverTwoRowsShowsTheStoredOrder() {
        // Same list as the step-by-step test, but Milk passes Bread without a move event landing
        // inside Bread's row.
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread", "Eggs");

        RecyclerView rows = lists.getView().findViewById(R.id.rcy_list);
        View milk = ItemsScreens.row(lists, "Milk");
        int height = milk.getHeight();
        float x = milk.getWidth() / 2f;
        float y = milk.getTop() + height / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        touchHelper(rows).startDrag(rows.getChildViewHolder(milk));
        move(lists, rows, down, x, y - height / 4f);
        // One move event then carries the finger straight over Bread onto the top row (Eggs).
        move(lists, rows, down, x, y - 2.25f * height);
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 2.25f * height, 0));
        ItemsScreens.idle(host);

        // Here the stored order keeps Bread above Eggs: Milk 3, Bread 2, Eggs 1. The shown list
        // must then match that stored order.
        assertEquals(3, ItemsScreens.stored("Milk").getPosition());
        assertEquals(2, ItemsScreens.stored("Bread").getPosition());
        assertEquals(1, ItemsScreens.stored("Eggs").getPosition());
        assertEquals(Arrays.asList("Milk", "Bread", "Eggs"), ItemsScreens.names(lists));
    }

    /**
     * names() measures and lays out the RecyclerView at 480 × 4000 before the event, so
     * hit-testing uses row positions that are current after any earlier swap.
     */
    private void move(ListsFragment lists, RecyclerView rows, long down, float x, float y) {
        ItemsScreens.names(lists);
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
    }

    /**
     * ItemTouchHelper is an ItemDecoration, so it is found among the RecyclerView's decorations
     * once it has been attached. The AssertionError fires when no decoration is one.
     */
    private static ItemTouchHelper touchHelper(RecyclerView rows) {
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper) rows.getItemDecorationAt(i);
            }
        }
        throw new AssertionError("the list has no drag support");
    }
}
