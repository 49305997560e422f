/*
 * Helpers the Robolectric tests share. They start MainActivity, run the paused main looper for set
 * spans of time, switch tabs and find their fragments, and feed RecyclerViews touch events at a
 * row's centre. Every step that changes the UI is followed by idling, since layout and gesture
 * callbacks only happen when the looper runs.
 */
package com.evnozo.solidwallpapers;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evnozo.glab.solidwallpapers.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Finds MainActivity's tabs and touches the rows of a list as a finger would. */
final class Rows {

    /**
     * Starts MainActivity on a device without Google Play services: the ad SDK then finds no
     * advertising id service to bind, where Robolectric would bind any.
     */
    static MainActivity startMain() {
        // Has to run before the activity is built, because its onCreate creates the ads manager.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Runs the main looper's tasks that fall due in the next 50 ms of its clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Selects tab index of MainActivity, as at the end of the slide, and gives its fragment. */
    static <T extends Fragment> T tab(MainActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(index, false);
        // Idling lets the pager's layout run before the fragments are searched.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.my_recycler_view);
    }

    /** The colours of a list's rows, ad slots left out. */
    static int[] colors(List<?> items) {
        return items.stream().filter(item -> item instanceof ColorBean)
                .mapToInt(item -> ((ColorBean) item).getColor()).toArray();
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls to it and idles first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tap(RecyclerView list, int position) {
        View row = holder(list, position).itemView;
        long time = SystemClock.uptimeMillis();
        // Both events carry the same down time, so they form one gesture with no time held between
        // them.
        list.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, row));
        list.dispatchTouchEvent(event(time, MotionEvent.ACTION_UP, row));
        // past the double-tap timeout, so that the next tap is a tap of its own
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    static void longPress(RecyclerView list, int position) {
        View row = holder(list, position).itemView;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, row));
        // Holding past the long-press timeout lets GestureDetector's delayed long-press message
        // fire while the finger is down; the UP that follows ends the gesture.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(event(time, MotionEvent.ACTION_UP, row));
        idle();
    }

    private static MotionEvent event(long downTime, int action, View row) {
        // The point is the row's centre in the list's coordinates, since getLeft and getTop are
        // relative to the list the events are sent to; 0 is the meta state.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
    }
}
