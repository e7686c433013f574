/*
 * Robolectric tests of CalanderActivity, its twelve-page ViewPager and the TouchImageView on each
 * page. The server is started once for the class. pinch builds a two-finger gesture from raw
 * MotionEvents.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The calendar's month pages, arrows, images from the image host, pinch zoom and back. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static CalanderActivity open() {
        // Picasso's provider is registered before each activity, since Picasso's default instance
        // takes its context from that provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.mobile.pattachitta.com.squareup.picasso");
        return Robolectric.buildActivity(CalanderActivity.class).setup().get();
    }

    @Test
    public void currentMonthWithImageZoomsAndBackFinishes() throws Exception {
        CalanderActivity calendar = open();
        ViewPager pager = calendar.findViewById(R.id.viewPager);
        assertEquals(12, pager.getAdapter().getCount());
        // Calendar.MONTH counts from 0, so the pager opens on the current month's page and the
        // right arrow is gone only in December.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(month, pager.getCurrentItem());
        assertEquals(month == 11 ? View.GONE : View.VISIBLE, calendar.findViewById(R.id.right_nav).getVisibility());
        // Waits until every attached page shows a Picasso-loaded image; loaded returns false while
        // the pager has no pages.
        Screen.until(() -> loaded(pager));

        TouchImageView image = pager.getChildAt(0).findViewById(R.id.myimage);
        // One finger goes down, then a second at pointer index 1, then five moves spread them
        // apart. The span grows from 100 to 600 pixels, which would be six times and so is beyond
        // the cap of 4; the test only needs more than 1.5.
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 50));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 50));
        for (int spread = 100; spread <= 300; spread += 50) {
            image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, spread));
        }
        assertTrue(image.getScaleX() > 1.5f);

        shadowOf(Looper.getMainLooper()).idle();
        calendar.onBackPressed();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void arrowsStepAPageAndHideAtTheEnds() {
        CalanderActivity calendar = open();
        ViewPager pager = calendar.findViewById(R.id.viewPager);
        View left = calendar.findViewById(R.id.left_nav), right = calendar.findViewById(R.id.right_nav);
        // From the current month, each left click moves exactly one page until page 0, where the
        // left arrow hides.
        for (int page = pager.getCurrentItem(); page > 0; page--) {
            left.performClick();
            assertEquals(page - 1, pager.getCurrentItem());
        }
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        // Eleven right clicks take page 0 to page 11, the last, where the right arrow hides.
        for (int page = 0; page < 11; page++) {
            right.performClick();
            assertEquals(page + 1, pager.getCurrentItem());
        }
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
    }

    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (!((ImageView) pager.getChildAt(i).findViewById(R.id.myimage)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable")) {
                return false;
            }
        }
        return pager.getChildCount() > 0;
    }

    /**
     * Places pointer 0 at 400 − spread and every other pointer at 400 + spread on the line y =
     * 400, so with two pointers the span is 2 × spread; down time and event time are both the
     * current time.
     */
    private static MotionEvent pinch(int action, int pointers, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 400 + (i == 0 ? -spread : spread);
            coords[i].y = 400;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
