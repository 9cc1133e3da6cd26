/*
 * Drives the app from IntroActivity through its tabs, the first tab's paged video list, the stream
 * dialog for a tapped video, and playback in HippoTubePlayer. All plain-HTTP requests go through
 * the JVM proxy properties to a local server from YouTubeStandIn, started once for the class;
 * AdBannerTest reuses the same static hooks. Network work runs on worker threads, and their
 * results arrive through the main looper, which Robolectric doesn't run on its own. waitFor
 * therefore alternates sleeping with idling the looper until a condition holds, and the other
 * static helpers build on it.
 */
package com.briraren.gtav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import youtube.YouTubeStandIn;

/** The app's work from its start, IntroActivity, against the YouTube stand-in in stubs/youtube. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
	/**
	 * Static, so the class hooks and AdBannerTest, which calls those hooks, share one server.
	 */
	private static HttpServer server;

	@BeforeClass
	public static void startYouTubeStandIn() throws Exception {
		// Port 0 lets the OS pick a free port.
		server = YouTubeStandIn.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopYouTubeStandIn() {
		// Clears the proxy before stopping the server, so nothing afterwards is sent to a closed
		// port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void startShowsThreeTitledTabs() {
		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
		// The pager has three tabs.
		assertEquals(3, pager.getAdapter().getCount());
		PagerTitleStrip strip = (PagerTitleStrip) activity.findViewById(R.id.main_pager_title_strip);
		List<String> titles = new ArrayList<String>();
		// Collects the text of each child of the strip, in child order.
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		// The strip shows the current tab and its neighbour: the first two titles.
		assertEquals(activity.getString(R.string.label_tab_walkthrough), titles.get(1));
		assertEquals(activity.getString(R.string.label_tab_trailers), titles.get(2));
	}

	@Test
	public void tabListShowsNewestMatchingVideosAndFooter() throws Exception {
		ListView list = firstTabList(Robolectric.buildActivity(IntroActivity.class).setup().get());
		// 25 video rows plus one footer view; with a footer the list's adapter counts the footer
		// as well.
		assertEquals(25 + 1, list.getAdapter().getCount());
		assertEquals(1, list.getFooterViewsCount());
		// Newest first: part 30 is row 0 and part 6 is row 24, since 30 - 24 = 6.
		assertRow(list, 0, "Harbor City walkthrough part 30", "2013-10-15");
		assertRow(list, 24, "Harbor City walkthrough part 6", "2013-09-06");
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageThenDropsTheFooter() throws Exception {
		final ListView list = firstTabList(Robolectric.buildActivity(IntroActivity.class).setup().get());
		scrollToEnd(list);
		// The worker's rows reach the adapter only when its message is handled on the main thread,
		// which does not run here.
		for (int i = 0; i < 50 && list.getAdapter().getCount() == 25 + 1; i++) {
			Thread.sleep(20);
		}
		assertEquals(25 + 1, list.getAdapter().getCount());
		// Once the looper runs, five more rows arrive and the list is enabled again, while the
		// footer stays.
		waitFor(() -> list.getAdapter().getCount() == 30 + 1 && list.isEnabled());
		// start-index=26 brings the 26th to 30th newest.
		assertRow(list, 25, "Harbor City walkthrough part 5", "2013-09-05");
		assertRow(list, 29, "Harbor City walkthrough part 1", "2013-09-01");

		// A second scroll asks for a page beyond the 30 videos; the footer is removed, leaving
		// exactly the 30 rows, and the list is enabled.
		scrollToEnd(list);
		waitFor(() -> list.getFooterViewsCount() == 0);
		assertTrue(list.isEnabled());
		assertEquals(30, list.getAdapter().getCount());
	}

	@Test
	public void aNextPageWithNoEntriesDropsTheFooterAndTurnsTheListBackOn() throws Exception {
		final ListView list = firstTabList(Robolectric.buildActivity(IntroActivity.class).setup().get());
		// A second server answers every request with 25 total results and no entries.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", exchange -> {
			byte[] body = "{\"feed\":{\"openSearch$totalResults\":{\"$t\":\"25\"},\"entry\":[]}}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		empty.start();
		// Changing only the proxy port sends the next-page request to the empty server; the
		// finally block points the proxy back at the shared server.
		System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
		try {
			scrollToEnd(list);
			waitFor(() -> list.getFooterViewsCount() == 0 && list.isEnabled());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
			empty.stop(0);
		}
	}

	@Test
	public void aRecreatedActivityHostsItsTabsLists() throws Exception {
		// recreate() destroys the activity and builds a new one; the tab's list must belong to the
		// new activity, not the destroyed one.
		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().recreate().get();
		assertSame(activity, firstTabList(activity).getContext());
	}

	@Test
	public void tappingAVideoShowsItsMp4StreamsOrNothingWhenItsInfoFails() throws Exception {
		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
		ListView list = firstTabList(activity);
		// Part 29 is unavailable: status=fail.
		tap(list, 1);
		// Waits until the progress dialog is dismissed; the latest dialog is still that
		// ProgressDialog, so no streams dialog was opened for the failed video.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

		// Row 0, part 30, has working info, so its streams dialog opens titled with the video's
		// title.
		ListView streams = openStreams(list, 0);
		assertEquals("Harbor City walkthrough part 30", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		List<String> labels = new ArrayList<String>();
		// Builds each row through the adapter to read its label; the expected rows are the two
		// video/mp4 streams in order, hd720 then medium, followed by the YouTube launch row.
		for (int i = 0; i < streams.getAdapter().getCount(); i++) {
			View row = streams.getAdapter().getView(i, null, streams);
			labels.add(((TextView) row.findViewById(R.id.hippo_youtube_detail_textView1)).getText().toString());
		}
		String strWatch = activity.getString(R.string.label_watch) + ": ";
		String strFormat = " " + activity.getString(R.string.label_download_format);
		assertEquals(Arrays.asList(strWatch + "hd720" + strFormat, strWatch + "medium" + strFormat,
				activity.getString(R.string.label_launch_youtube)), labels);
	}

	@Test
	public void aStreamPlaysInHippoTubePlayerAndTheLastRowLaunchesYouTube() throws Exception {
		IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
		ListView streams = openStreams(firstTabList(activity), 0);
		tap(streams, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The URL ends with the "&quality=hd720" that getYouTubeDownloadURIMP4 appends to each mp4
		// stream URL.
		String strURI = "http://www.youtube.com/videoplayback?id=walk0000030&itag=22&quality=hd720";
		assertEquals(strURI, intent.getStringExtra("KEY_MP4_URI"));

		// The player is built with the intent that was just started; its VideoView is the first
		// child of the first child of linearLayout2.
		HippoTubePlayer player = Robolectric.buildActivity(HippoTubePlayer.class, intent).setup().get();
		ViewGroup mLayout01 = (ViewGroup) ((ViewGroup) player.findViewById(R.id.hippo_tube_player_linearLayout2)).getChildAt(0);
		ShadowVideoView video = shadowOf((VideoView) mLayout01.getChildAt(0));
		assertEquals(strURI, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// Row 2, the last row, sends ACTION_VIEW with vnd.youtube: and the video id.
		tap(streams, 2);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("vnd.youtube:walk0000030", intent.getDataString());

		// With no app for vnd.youtube, the watch page opens instead.
		Intent watch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=walk0000030"));
		// Only the watch URL gets a resolver. With checkActivities on, starting the unresolvable
		// vnd.youtube intent fails, so the next started activity is the watch-page intent.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(watch, browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(streams, 2);
		assertEquals(watch.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	/**
	 * Each round sleeps 20 ms so worker threads can progress, then moves the main looper ahead 50
	 * ms so posted and delayed messages run. After 200 rounds, about 4 s of sleep, the final
	 * assert fails if the condition still doesn't hold.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(condition.getAsBoolean());
	}

	static ListView firstTabList(IntroActivity activity) throws InterruptedException {
		// Tag that FragmentPagerAdapter gives the fragment at position 0.
		View v = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":0").getView();
		// The tab's ListView is the first child of its linearLayout2 container.
		final ListView list = (ListView) ((ViewGroup) v.findViewById(R.id.myfragment_linearLayout2)).getChildAt(0);
		// The first page is listed, and its row height measured 200 ms later.
		waitFor(() -> list.getAdapter() != null);
		// 300 ms of looper time covers the measure step that runs 200 ms later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return list;
	}

	static void scrollToEnd(ListView list) {
		// Scrolls half a screen at a time, up to 100 steps, until the last adapter item, the
		// footer, is visible; the footer coming into view is what starts the next-page load.
		for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
	}

	static void tap(ListView list, int position) {
		// performItemClick passes the position as both position and id, with a freshly built row
		// view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static ListView openStreams(ListView list, int position) throws InterruptedException {
		tap(list, position);
		// Waits until a dialog other than the ProgressDialog is the latest one, which happens only
		// when the streams dialog opens; if the video info fails, this wait runs out and the test
		// fails.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.youtube_downlod_dialog_listView1);
	}

	static void assertRow(ListView list, int position, String strTitle, String strDate) {
		ListAdapter adapter = list.getAdapter();
		// Rows are drawn by a WebView through loadDataWithBaseURL, so the title and date are
		// searched for in the HTML as element text between ">" and "<".
		WebView webView = (WebView) adapter.getView(position, null, list).findViewById(R.id.playlist_adapter_webView1);
		String strHtml = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		assertTrue(strHtml, strHtml.contains(">" + strTitle + "<") && strHtml.contains(">" + strDate + "<"));
	}
}
