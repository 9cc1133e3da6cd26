package com.briraren.gtav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	@Test
	public void startShowsThreeTitledTabs() {
		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
		assertEquals(3, pager.getAdapter().getCount());
		PagerTitleStrip strip = (PagerTitleStrip) activity.findViewById(R.id.main_pager_title_strip);
		assertNotNull(strip);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		// The strip shows the current tab and its neighbour: the first two titles.
		assertEquals(activity.getString(R.string.label_tab_walkthrough), titles.get(1));
		assertEquals(activity.getString(R.string.label_tab_trailers), titles.get(2));
	}
}
