/*
 * Measures HippoVideoView with EXACTLY specs in each display mode and checks the size it chooses.
 * Each case builds a view with a mode, optionally sets the video size, calls measure, and compares
 * the measured width and height.
 */
package com.briraren.gtav;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How each display mode sizes the video. */
@RunWith(RobolectricTestRunner.class)
public class HippoVideoViewTest {
	/**
	 * Mode numbers passed as the view's second constructor argument; the test names show how each
	 * mode is expected to size the video.
	 */
	private static final int ORIGINAL = 1, FULL_SCREEN = 2, ZOOM = 3, FULL = 4, CUSTOM = 5;

	@Test
	public void eachDisplayModeSizesTheVideo() {
		// The default video is 320x240.
		assertMeasured(FULL, 600, 800, 600, 800);
		assertMeasured(FULL_SCREEN, 600, 800, 600, 800);
		// ORIGINAL keeps the 4:3 shape within the spec: a 600x800 spec gives 600 x (600*3/4) =
		// 450, and an 800x300 spec is limited by its height, giving (300*4/3) = 400 x 300.
		assertMeasured(ORIGINAL, 600, 800, 600, 450);
		assertMeasured(ORIGINAL, 800, 300, 400, 300);
		assertMeasured(ZOOM, 600, 800, 600, 450);
		// CUSTOM ignores the spec and reports the video size itself.
		assertMeasured(CUSTOM, 600, 800, 320, 240);
	}

	@Test
	public void zoomLeavesAWiderVideoAtTheSpecsSize() {
		HippoVideoView view = new HippoVideoView(RuntimeEnvironment.getApplication(), ZOOM);
		view.setVideoSize(800, 600);
		// For an 800x600 video, ZOOM fills the 600x800 spec exactly instead of scaling.
		assertMeasures(view, 600, 800, 600, 800);
	}

	@Test
	public void setVideoSizeAndChangeVideoSizeChangeWhatIsMeasured() {
		HippoVideoView view = new HippoVideoView(RuntimeEnvironment.getApplication(), CUSTOM);
		view.setVideoSize(100, 50);
		assertMeasures(view, 600, 800, 100, 50);
		// changeVideoSize also replaces the size that CUSTOM reports, just as setVideoSize did.
		view.changeVideoSize(200, 80);
		assertMeasures(view, 600, 800, 200, 80);
	}

	private static void assertMeasured(int intMode, int intSpecWidth, int intSpecHeight, int intWidth, int intHeight) {
		assertMeasures(new HippoVideoView(RuntimeEnvironment.getApplication(), intMode), intSpecWidth, intSpecHeight, intWidth, intHeight);
	}

	private static void assertMeasures(HippoVideoView view, int intSpecWidth, int intSpecHeight, int intWidth, int intHeight) {
		// EXACTLY specs would make a plain View take the spec's size, so any other result comes
		// from the view's own onMeasure.
		view.measure(MeasureSpec.makeMeasureSpec(intSpecWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(intSpecHeight, MeasureSpec.EXACTLY));
		assertEquals(intWidth, view.getMeasuredWidth());
		assertEquals(intHeight, view.getMeasuredHeight());
	}
}
