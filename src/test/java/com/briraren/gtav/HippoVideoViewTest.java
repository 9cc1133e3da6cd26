package com.briraren.gtav;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: how each display mode sizes the video. */
@RunWith(RobolectricTestRunner.class)
public class HippoVideoViewTest {
	private static final int ORIGINAL = 1, FULL_SCREEN = 2, ZOOM = 3, FULL = 4, CUSTOM = 5;

	@Test
	public void eachDisplayModeSizesTheVideo() {
		// The default video is 320x240.
		assertMeasured(FULL, 600, 800, 600, 800);
		assertMeasured(FULL_SCREEN, 600, 800, 600, 800);
		assertMeasured(ORIGINAL, 600, 800, 600, 450);
		assertMeasured(ORIGINAL, 800, 300, 400, 300);
		assertMeasured(ZOOM, 600, 800, 600, 450);
		assertMeasured(CUSTOM, 600, 800, 320, 240);
	}

	@Test
	public void zoomLeavesAWiderVideoAtTheSpecsSize() {
		HippoVideoView view = new HippoVideoView(RuntimeEnvironment.getApplication(), ZOOM);
		view.setVideSize(800, 600);
		measure(view, 600, 800);
		assertEquals(600, view.getMeasuredWidth());
		assertEquals(800, view.getMeasuredHeight());
	}

	@Test
	public void setVideSizeAndChangeVideoSizeChangeWhatIsMeasured() {
		HippoVideoView view = new HippoVideoView(RuntimeEnvironment.getApplication(), CUSTOM);
		view.setVideSize(100, 50);
		measure(view, 600, 800);
		assertEquals(100, view.getMeasuredWidth());
		assertEquals(50, view.getMeasuredHeight());
		view.changeVideoSize(200, 80);
		measure(view, 600, 800);
		assertEquals(200, view.getMeasuredWidth());
		assertEquals(80, view.getMeasuredHeight());
	}

	private static void assertMeasured(int intMode, int intSpecWidth, int intSpecHeight, int intWidth, int intHeight) {
		HippoVideoView view = new HippoVideoView(RuntimeEnvironment.getApplication(), intMode);
		measure(view, intSpecWidth, intSpecHeight);
		assertEquals("mode " + intMode, intWidth, view.getMeasuredWidth());
		assertEquals("mode " + intMode, intHeight, view.getMeasuredHeight());
	}

	private static void measure(HippoVideoView view, int intWidth, int intHeight) {
		view.measure(MeasureSpec.makeMeasureSpec(intWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(intHeight, MeasureSpec.EXACTLY));
	}
}
