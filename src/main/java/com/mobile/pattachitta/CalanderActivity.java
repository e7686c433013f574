/*
 * Shows a swipeable twelve-page calendar, one image per month, opening on the current month, with
 * left and right buttons that step between pages and hide at the first and last page. Leaving the
 * screen, by the toolbar arrow or back, goes through showAdThenFinish, which shows a loaded
 * interstitial from one of two ad networks before finishing, or finishes at once if none is ready.
 * The interstitial is requested in onCreate so it may be ready by the time the user leaves, and a
 * banner is loaded into cadView. The pager adapter inflates a zoomable image row per page and
 * loads the month image into it with Picasso.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.AdLoader;
import app.ads.BannerLoader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

/**
 * onCreate must bind views with Butter Knife before using toolbar or cadView, because those fields
 * are only set by the binding.
 */
public class CalanderActivity extends AppCompatActivity {
    MyApplication app;
    Context context;
    /**
     * Created in onCreate and read in showAdThenFinish; it holds either a loaded ad of the first
     * network or the second network's interstitial.
     */
    AdLoader interstitialHelper;
    CalendarPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private ImageButton rightNavButton;
    private ImageButton leftNavButton;
    /**
     * adView is bound but never used here; banners go into cadView.
     */
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calander);
        ButterKnife.bind(this);
        // The toolbar's back arrow takes the same route as the system back key, so it too may show
        // an ad before finishing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        context = this;
        app = (MyApplication) getApplication();
        // Only the dismissal callback does work; the other callbacks are empty, so a load error
        // leaves the interstitial unloaded and showAdThenFinish then finishes directly.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            /**
             * @param ad The ad that was clicked.
             */
            @Override
            public void onAdClicked(Ad ad) {

            }

            /**
             * @param ad The ad that triggered the logging impression.
             */
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            /**
             * @param ad The ad that has dismissed
             */
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the activity is deferred until the user dismisses the ad, so the ad is
                // shown before the screen disappears.
                closeActivity();
            }

            /**
             * @param ad The ad that was displayed
             */
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            /**
             * An ad failed to load.
             *
             * @param ad The ad for which the error occurred.
             * @param adError The error that occurred.
             */
            @Override
            public void onError(Ad ad, AdError adError) {

            }
        };
        // The interstitial is requested as soon as the screen opens.
        interstitialHelper = new AdLoader(context, interstitialAdListener);
        interstitialHelper.loadInterstitial();
        leftNavButton = (ImageButton) findViewById(R.id.left_nav);
        rightNavButton = (ImageButton) findViewById(R.id.right_nav);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter gets the activity's twelve-entry array, so getCount returns 12 and page
        // index i matches month index i.
        pagerAdapter = new CalendarPagerAdapter(this, this.imageUrls);
        viewPager.setAdapter(this.pagerAdapter);
        // Calendar.MONTH is zero based, so January gives 0 and December gives 11, which lines up
        // with the page indices.
        int i = Calendar.getInstance().get(Calendar.MONTH);
        // In January the pager starts on the first page, so there is no earlier page and the left
        // button is hidden from the start.
        if (i == 0) {
            leftNavButton.setVisibility(View.GONE);

        }
        // In December the pager starts on the last page, so the right button is hidden.
        if (i == 11) {
            rightNavButton.setVisibility(View.GONE);
        }
        // Opens on the current month, e.g. in March i is 2 and the third image is shown first.
        viewPager.setCurrentItem(i);
        leftNavButton.setBackgroundResource(R.color.trans1);
        rightNavButton.setBackgroundResource(R.color.trans1);
        // Button visibility is also updated while the user swipes, not only when the buttons are
        // pressed.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int state) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // position is the page on the left side of the scroll; at 0 only the left button is
            // hidden, at 11 only the right button, and on any middle page both are shown again.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    leftNavButton.setVisibility(View.GONE);
                } else if (position == 11) {
                    rightNavButton.setVisibility(View.GONE);
                } else {
                    leftNavButton.setVisibility(View.VISIBLE);
                    rightNavButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // The left button moves one page back and hides itself when that lands on the first page.
        this.leftNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // On the first page a press does nothing, so the index can never go below 0.
                if (currentItem > 0) {
                    int previousItem = currentItem - 1;
                    // Moving from page 1 to page 0 hides the left button and returns without
                    // touching the right button.
                    if (previousItem == 0) {
                        leftNavButton.setVisibility(View.GONE);
                        viewPager.setCurrentItem(previousItem);
                        return;
                    }
                    // Any other step back leaves a page on each side, e.g. from 5 to 4, so both
                    // buttons are shown.
                    leftNavButton.setVisibility(View.VISIBLE);
                    rightNavButton.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(previousItem);
                }
            }
        });
        // Mirror of the left button: steps forward one page and hides itself on reaching page 11.
        this.rightNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // On the last page a press does nothing, so the index never passes 11, the highest
                // index of the twelve pages.
                if (currentItem < 11) {
                    int nextItem = currentItem + 1;
                    if (nextItem == 11) {
                        rightNavButton.setVisibility(View.GONE);
                        viewPager.setCurrentItem(nextItem);
                        return;
                    }
                    leftNavButton.setVisibility(View.VISIBLE);
                    rightNavButton.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(nextItem);
                }
            }
        });
        // The banner goes into the c_adView container.
        new BannerLoader(context, cadView).loadG2Banner();
    }

    /**
     * Called only after the ad flow has ended or when no ad can be shown.
     */
    public void closeActivity() {

        finish();
    }

    /**
     * Tries the first network's loaded ad, then the second network's interstitial, and finishes
     * directly when neither can be shown.
     */
    public void showAdThenFinish() {
        // A non-null value here means an ad of the first network is loaded and ready; it takes
        // priority over the other network.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialSession = this.interstitialHelper.getLoadedAd();
        if (interstitialSession != null) {
            // Every outcome of this ad ends in closeActivity except a successful show, which waits
            // for dismissal; clearAd runs once the ad has been used or failed, so it is not shown
            // again.
            interstitialSession.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    interstitialHelper.clearAd();
                    closeActivity();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    closeActivity();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialHelper.clearAd();
                }
            });
            // Returns right after show, so the second network's ad is not tried in the same call.
            interstitialSession.show(this);
            return;
        }
        InterstitialAd interstitial = this.interstitialHelper.getInterstitial();
        // With no usable ad the activity finishes at once, so back never gets stuck waiting for an
        // ad.
        if (interstitial == null || !interstitial.isAdLoaded()) {
            closeActivity();
        } else if (interstitial.isAdInvalidated()) {
            closeActivity();
        } else {
            // After this show, finishing happens in the listener's onInterstitialDismissed.
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so back only finishes the activity through showAdThenFinish.
        showAdThenFinish();
    }

    /**
     * Twelve image addresses, one per month in order; the pager uses index i of this array for
     * page i.
     */
    String[] imageUrls = {"http://images.example/app/calander/hindi/01.png",
            "http://images.example/app/calander/hindi/02.png",
            "http://images.example/app/calander/hindi/03.png",
            "http://images.example/app/calander/hindi/04.png",
            "http://images.example/app/calander/hindi/05.png",
            "http://images.example/app/calander/hindi/06.png",
            "http://images.example/app/calander/hindi/07.png",
            "http://images.example/app/calander/hindi/08.png",
            "http://images.example/app/calander/hindi/09.png",
            "http://images.example/app/calander/hindi/10.png",
            "http://images.example/app/calander/hindi/11.png",
            "http://images.example/app/calander/hindi/12.png"};

    /**
     * Builds a new page view for each index the ViewPager asks for and removes it when the pager
     * discards it.
     */
    private class CalendarPagerAdapter extends PagerAdapter {
        private Context context;
        private String[] imageUrls;
        /**
         * Overwritten on every instantiateItem, so it only refers to the most recently created
         * page's image.
         */
        private TouchImageView imageView;
        private LayoutInflater inflater;

        @Override

        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // The page object is the inflated row view, so its root view must be a LinearLayout or
            // this cast fails.
            viewGroup.removeView((LinearLayout) obj);
        }

        public CalendarPagerAdapter(Context context, String[] urls) {
            this.context = context;
            this.imageUrls = urls;
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        }

        @Override
        public int getCount() {
            return this.imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page matches when the pager's view is the same row object that instantiateItem
            // returned.
            return view == ((LinearLayout) obj);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false and then adds the view by hand, as PagerAdapter
            // expects instantiateItem to add its page.
            View itemView = this.inflater.inflate(R.layout.row_calendar_item, viewGroup, false);
            this.imageView = (TouchImageView) itemView.findViewById(R.id.myimage);
            // Reads the image address from the enclosing activity's array, not the adapter's
            // field; both refer to the same array here. The loading drawable is shown until
            // Picasso finishes.
            Picasso.get().load(CalanderActivity.this.imageUrls[i]).placeholder(R.drawable.loading).into(this.imageView);
            viewGroup.addView(itemView);
            return itemView;
        }
    }
}
