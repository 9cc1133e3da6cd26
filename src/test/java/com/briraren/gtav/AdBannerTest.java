/*
 * Checks which banner ends up in the ad slot of the first IntroActivity tab and of
 * HippoTubePlayer. adSlots builds both activities, runs the main looper so the ad work they posted
 * has run, and returns the two slot containers; each test then inspects the slot's first child.
 * IntroActivity.bIfVPon is a static switch shared by every test here, so resetAdNetwork sets it
 * back to true after each one. The class-level hooks reuse IntroActivityTest's server setup,
 * because building IntroActivity also loads the tab's video list over HTTP.
 */
package com.briraren.gtav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.adapters.AdOnCNAdapter;
import com.adwhirl.obj.Ration;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner of each tab and of the player. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	// The tabs list their videos from the YouTube stand-in, never from outside.
	@BeforeClass
	public static void startYouTubeStandIn() throws Exception {
		// Reuses IntroActivityTest's static hook, which starts the local server and points the
		// http proxy properties at it; it must run before adSlots builds any IntroActivity.
		IntroActivityTest.startYouTubeStandIn();
	}

	@AfterClass
	public static void stopYouTubeStandIn() {
		// Clears the proxy properties and stops the shared server, so later test classes don't
		// send requests to a closed port.
		IntroActivityTest.stopYouTubeStandIn();
	}

	@After
	public void resetAdNetwork() {
		// bIfVPon is static and outlives a single test; without this reset, the AdMob test would
		// change the outcome of whichever test runs after it.
		IntroActivity.bIfVPon = true;
	}

	@Test
	public void tabAndPlayerShowTheVponBannerThroughAdWhirl() {
		for (ViewGroup adSlot : adSlots()) {
			// The slot's first child is the AdWhirlLayout, whose constructor posts an
			// AdOnCNAdapter.handle call; the idle in adSlots ran that call, so exactly one banner
			// child is expected.
			AdWhirlLayout adWhirlLayout = (AdWhirlLayout) adSlot.getChildAt(0);
			assertEquals(1, adWhirlLayout.getChildCount());
			assertTrue(adWhirlLayout.getChildAt(0) instanceof com.vpon.adon.android.AdView);
		}
	}

	@Test
	public void vponBannerIsSizedByScreenWidth() {
		// Each row is {screen width in dp, expected banner width, expected banner height}; at mdpi
		// one dp is one pixel. The first three rows keep the 320:48 shape, e.g. 480 * 48 / 320 =
		// 72, and the last row expects a 400dp screen to get the same 480x72 banner as a 480dp
		// one.
		int[][] aryCases = { { 320, 320, 48 }, { 480, 480, 72 }, { 720, 720, 108 }, { 400, 480, 72 } };
		for (int[] aryCase : aryCases) {
			// setQualifiers only affects activities built after it, so adSlots has to be called
			// inside the loop, once per screen width.
			RuntimeEnvironment.setQualifiers("w" + aryCase[0] + "dp-h800dp-mdpi");
			// Index 1 is the player's slot; only its banner's layout params are checked.
			ViewGroup adWhirlLayout = (ViewGroup) adSlots()[1].getChildAt(0);
			ViewGroup.LayoutParams params = adWhirlLayout.getChildAt(0).getLayoutParams();
			assertEquals(aryCase[1], params.width);
			assertEquals(aryCase[2], params.height);
		}
	}

	@Test
	public void failedVponAdIsDetachedAndRolledOver() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A one-element array, so the anonymous subclass below can increment a counter held by the
		// test method.
		final int[] aryRollovers = { 0 };
		// Overriding rollover turns the layout's empty body into a counter; the constructor still
		// posts the layout's own AdOnCNAdapter request, and that request adds a view later.
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(activity, "key") {
			@Override
			public void rollover() {
				aryRollovers[0]++;
			}
		};
		final List<View> lstShown = new ArrayList<View>();
		// Records each child that is ever added to the layout, so the test can tell which views
		// were shown even if they are removed again.
		adWhirlLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				lstShown.add(child);
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		AdOnCNAdapter adapter = new AdOnCNAdapter(adWhirlLayout, new Ration());
		com.vpon.adon.android.AdView adView = new com.vpon.adon.android.AdView(activity, 320, 48);
		adView.setAdListener(adapter);
		// Calling the listener method directly, with the name spelled as the adapter declares it,
		// simulates the ad network reporting a failure for adView.
		adapter.onFailedToRecevieAd(adView);
		// Runs both the request posted by the layout's constructor and anything the failure
		// handler posted, so the rollover and any addView have happened before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, aryRollovers[0]);
		// The failed view, detached, is never shown; the layout's own request is.
		assertEquals(1, lstShown.size());
		assertTrue(lstShown.get(0) != adView);
	}

	@Test
	public void withoutVponTabAndPlayerShowAnAdMobBanner() {
		// Changed for this test only; resetAdNetwork restores it afterwards.
		IntroActivity.bIfVPon = false;
		for (ViewGroup adSlot : adSlots()) {
			View adView = adSlot.getChildAt(0);
			assertTrue(adView instanceof com.google.ads.AdView);
			assertEquals(View.VISIBLE, adView.getVisibility());
		}
	}

	/** The ad slots of the first tab and of the player, once the ad has come in. */
	private static ViewGroup[] adSlots() {
		// setup() takes each activity through create, start and resume, so their ad slots and
		// AdWhirlLayouts exist before the looper is idled.
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		HippoTubePlayer player = Robolectric.buildActivity(HippoTubePlayer.class).setup().get();
		// Runs the Runnables posted on the main looper, including each AdWhirlLayout's posted
		// adapter call, so the banners are in the slots when they are returned.
		shadowOf(Looper.getMainLooper()).idle();
		// "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives the fragment at
		// position 0, which is how the first tab's view is found.
		View tab = intro.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":0").getView();
		return new ViewGroup[] { (ViewGroup) tab.findViewById(R.id.myfragment_linearLayout3),
				(ViewGroup) player.findViewById(R.id.hippo_tube_player_linearLayout1) };
	}
}
