/*
 * Exercises HippoTools' helpers one purpose per test on Robolectric's application context, along
 * with the regex helper copies in PlayListAdapter, HippoYouTubeDetailAdapter and HippoMyFragment.
 * Most tests only call a helper and compare its result; the UI ones read back what Robolectric's
 * toast, dialog, telephony, settings, cookie and package shadows recorded. isURLExist runs against
 * a local HttpServer that answers 200, 302 or 404 by path. The reflection bitmaps are checked in
 * native graphics mode so that pixel values can be read.
 */
package com.briraren.gtav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** HippoTools' helpers, one test a purpose. */
@RunWith(RobolectricTestRunner.class)
public class HippoToolsTest {
	/**
	 * JUnit creates a new test object for each test, so each test gets a new HippoTools; nothing
	 * is carried over through this field.
	 */
	private final HippoTools mHippoTools = new HippoTools();
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void toastsShowTextAloneOrBesideAnImage() {
		// true asks for Toast.LENGTH_LONG and false for LENGTH_SHORT, as the duration asserts
		// show.
		mHippoTools.makeTextToast(context, "hello", true);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		mHippoTools.makeTextToast(context, "short", false);
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

		ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
		// The image toast is expected to be a horizontal LinearLayout holding exactly two
		// children, the ImageView with the given drawable first and the text second.
		mHippoTools.makeImageToast(context, "pic", drawable, false);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
		LinearLayout layout = (LinearLayout) toast.getView();
		assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
		assertEquals(drawable, ((ImageView) layout.getChildAt(0)).getDrawable());
		assertEquals(2, layout.getChildCount());
		assertEquals("pic", ((android.widget.TextView) layout.getChildAt(1)).getText().toString());
	}

	@Test
	public void preferencesSaveThenLoadByType() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// Each case is {type, value}; every value goes in and comes back as a string. Loading with
		// the type in upper case checks that loadPreferences matches the type name regardless of
		// case, and 9000000000 is beyond int range, so it needs the long branch.
		String[][] aryCases = { { "boolean", "false" }, { "float", "1.5" }, { "int", "42" }, { "string", "text" }, { "long", "9000000000" } };
		for (String[] aryCase : aryCases) {
			assertTrue(mHippoTools.savePreferences(activity, "prefs", aryCase[0], "k_" + aryCase[0], aryCase[1]));
			assertEquals(aryCase[1], mHippoTools.loadPreferences(activity, "prefs", aryCase[0].toUpperCase(), "k_" + aryCase[0]));
		}
		// Defaults of a missing key
		assertEquals("true", mHippoTools.loadPreferences(activity, "prefs", "boolean", "missing"));
		// A missing int key loads as "0", while a missing boolean loads as "true", not "false".
		assertEquals("0", mHippoTools.loadPreferences(activity, "prefs", "int", "missing"));
		// An unknown type and an unparsable number save nothing.
		assertFalse(mHippoTools.savePreferences(activity, "prefs", "double", "k_double", "1.0"));
		// For a type it doesn't know, savePreferences returns false and loadPreferences returns
		// "".
		assertEquals("", mHippoTools.loadPreferences(activity, "prefs", "double", "k_double"));
		// "4x" fails to parse as an int, so nothing is stored and the later load falls back to the
		// "0" default.
		assertFalse(mHippoTools.savePreferences(activity, "prefs", "int", "k_bad", "4x"));
		assertEquals("0", mHippoTools.loadPreferences(activity, "prefs", "int", "k_bad"));
		// A null preferences name makes savePreferences return false rather than throw.
		assertFalse(mHippoTools.savePreferences(activity, null, "int", "k_int", "1"));
	}

	@Test
	public void alertDialogShowsTitleMessageAndButton() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Passes null as the second argument; the dialog must still show its title, message and
		// positive button.
		mHippoTools.showAlertDialog(activity, "Title", null, "Message", "OK");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void deviceIdentityFallsBackWhenItCannotBeRead() {
		// Robolectric's TelephonyManager shadow lets the test set the device id and line number
		// that the helpers read back.
		TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telMgr).setDeviceId("490154203237518");
		shadowOf(telMgr).setLine1Number("5551234");
		assertEquals("490154203237518", mHippoTools.getIMEI(telMgr));
		// When the device id can't be read, the serial number stands in.
		assertEquals(mHippoTools.getDeviceSerialNo(), mHippoTools.getIMEI(null));
		assertEquals("5551234", mHippoTools.getPhoneNumber(telMgr));
		// With a null TelephonyManager, getPhoneNumber returns "" instead of throwing.
		assertEquals("", mHippoTools.getPhoneNumber(null));

		// getDeviceID(context) is expected to return Settings.Secure.ANDROID_ID as written here,
		// and with a null context it returns a fixed string.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", mHippoTools.getDeviceID(context));
		assertEquals("357988021234567", mHippoTools.getDeviceID(null));
	}

	@Test
	public void eregiMatchesAndEregiReplaceReplacesIgnoringCase() {
		// The adapters are built on empty lists only so the test can reach their own eregi and
		// eregi_replace copies.
		PlayListAdapter playListAdapter = new PlayListAdapter(context, new ArrayList<java.util.HashMap<String, Object>>());
		HippoYouTubeDetailAdapter detailAdapter = new HippoYouTubeDetailAdapter(context, new ArrayList<java.util.HashMap<String, Object>>());
		HippoMyFragment fragment = new HippoMyFragment();

		// eregi looks for a case-insensitive match anywhere in the text: "gta" matches "GTAV", but
		// "^gta" fails because the text starts with "My".
		assertTrue(mHippoTools.eregi("gta", "My GTAV Trailer"));
		assertFalse(mHippoTools.eregi("^gta", "My GTAV Trailer"));
		assertTrue(playListAdapter.eregi("trailer", "My GTAV Trailer"));
		assertTrue(detailAdapter.eregi("QUALITY=", "a&quality=hd720"));
		// A bad pattern: the detail adapter answers false, the others throw.
		assertFalse(detailAdapter.eregi("(", "x"));
		// The try/fail pattern asserts that HippoTools.eregi passes the PatternSyntaxException for
		// "(" on to the caller.
		try {
			mHippoTools.eregi("(", "x");
			fail();
		} catch (java.util.regex.PatternSyntaxException e) {
		}

		// eregi_replace replaces every match regardless of case, so both capital A's in "AxA"
		// become b, giving "bxb"; all four copies must agree.
		assertEquals("bxb", mHippoTools.eregi_replace("a", "b", "AxA"));
		assertEquals("bxb", playListAdapter.eregi_replace("a", "b", "AxA"));
		assertEquals("bxb", detailAdapter.eregi_replace("a", "b", "AxA"));
		assertEquals("bxb", fragment.eregi_replace("a", "b", "AxA"));
		// When nothing matches, the input comes back unchanged.
		assertEquals("xyz", mHippoTools.eregi_replace("q", "b", "xyz"));
		// The first argument is a regular expression, so a literal "?" has to be escaped.
		assertEquals("a_b", fragment.eregi_replace("\\?", "_", "a?b"));
	}

	@Test
	public void urlEncodeAndDecode() {
		// Form encoding: a space becomes "+", "&" becomes %26, "=" becomes %3D, and the CJK
		// character becomes its UTF-8 bytes, %E4%B8%AD; urldecode reverses all of it.
		assertEquals("a+b%26c%3D%E4%B8%AD", mHippoTools.urlencode("a b&c=中", "utf-8"));
		assertEquals("a b&c=中", mHippoTools.urldecode("a+b%26c%3D%E4%B8%AD", "utf-8"));
		// An unknown charset name doesn't throw; for "a" the input comes back as it is.
		assertEquals("a", mHippoTools.urlencode("a", "no-such-charset"));
	}

	@Test
	public void mimeTypeFollowsTheFileExtension() {
		// The extension after the last dot decides the result, and its case is ignored ("MP4",
		// "a.b.jpeg"). Media files give only their top-level type, an apk gets its full
		// package-archive type, and an unknown extension or a file with no dot gives "*".
		assertEquals("video", mHippoTools.getMIMEType(new File("clip.MP4")));
		assertEquals("audio", mHippoTools.getMIMEType(new File("song.mp3")));
		assertEquals("image", mHippoTools.getMIMEType(new File("a.b.jpeg")));
		assertEquals("application/vnd.android.package-archive", mHippoTools.getMIMEType(new File("app.apk")));
		assertEquals("*", mHippoTools.getMIMEType(new File("notes.txt")));
		assertEquals("*", mHippoTools.getMIMEType(new File("README")));
	}

	@Test
	public void randomNumberStringStaysInRange() {
		// 200 draws check that getRand(n) returns the decimal string of a value in [0, n); for n =
		// 3 that is 0, 1 or 2, and a bound of 0 must throw IllegalArgumentException.
		for (int i = 0; i < 200; i++) {
			int intRnd = Integer.parseInt(mHippoTools.getRand(3));
			assertTrue(intRnd >= 0 && intRnd < 3);
		}
		try {
			mHippoTools.getRand(0);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void sha1AndMd5GiveKnownDigests() {
		// The digests are lowercase hex. The inputs "127" and "363" have digests that begin with
		// zeros, so these cases check that leading zero bytes are padded to the full 40 and 32
		// characters.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", mHippoTools.sha1("abc"));
		assertEquals("008451a05e1e7aa32c75119df950d405265e0904", mHippoTools.sha1("127"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", mHippoTools.md5("abc"));
		assertEquals("00411460f7c92d2124a67ea0f4cb5f85", mHippoTools.md5("363"));
	}

	@Test
	public void hexToChar() {
		// _hex2chr reads the hex string as a character code. chr(0x10041) giving "A" shows the
		// code is cut to 16 bits: 0x10041 & 0xFFFF = 0x41.
		assertEquals("A", mHippoTools._hex2chr("41"));
		assertEquals("中", mHippoTools._hex2chr("4e2d"));
		assertEquals("A", mHippoTools.chr(0x10041));
	}

	@Test
	public void dateAndTimeStrings() {
		// getYearDateTimeSecond must be 14 digits beginning with the current year; getDateTime
		// only has to contain the year and an H:mm:ss time.
		String strYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		String strStamp = mHippoTools.getYearDateTimeSecond();
		assertTrue(strStamp, strStamp.matches("\\d{14}") && strStamp.startsWith(strYear));
		String strDateTime = mHippoTools.getDateTime();
		assertTrue(strDateTime, strDateTime.contains(strYear) && strDateTime.matches(".*\\d+:\\d\\d:\\d\\d.*"));
	}

	@Test
	public void emailUrlAndNumberChecks() {
		// An address needs a dotted domain; a URL with a query is accepted, while a host ending in
		// a dot or a bare word is rejected.
		assertTrue(mHippoTools.isValidEmailAddress("first.last@example.com"));
		assertFalse(mHippoTools.isValidEmailAddress("first.last@example"));
		assertTrue(mHippoTools.isValidURL("http://www.youtube.com/watch?v=abc&quality=hd720"));
		assertFalse(mHippoTools.isValidURL("http://example.com."));
		assertFalse(mHippoTools.isValidURL("walk0000030"));
		// isValidNumber accepts exactly the long range: Long.MIN_VALUE passes, Long.MAX_VALUE + 1
		// fails, and so does any non-digit.
		assertTrue(mHippoTools.isValidNumber("-9223372036854775808"));
		assertFalse(mHippoTools.isValidNumber("9223372036854775808"));
		assertFalse(mHippoTools.isValidNumber("12a"));
	}

	@Test
	public void urlExistsOnlyWhenHeadAnswers200() throws Exception {
		// Port 0 lets the OS pick a free port. The handler answers 200 for /ok, 302 with Location
		// /ok for /moved, and 404 for anything else; a length of -1 sends no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			int intCode = exchange.getRequestURI().getPath().equals("/ok") ? 200 : exchange.getRequestURI().getPath().equals("/moved") ? 302 : 404;
			exchange.getResponseHeaders().set("Location", "/ok");
			exchange.sendResponseHeaders(intCode, -1);
			exchange.close();
		});
		server.start();
		try {
			String strBase = "http://127.0.0.1:" + server.getAddress().getPort();
			assertTrue(mHippoTools.isURLExist(strBase + "/ok"));
			assertFalse(mHippoTools.isURLExist(strBase + "/missing"));
			// /moved is false even though its Location leads to a 200, so only a direct 200 answer
			// counts as existing.
			assertFalse(mHippoTools.isURLExist(strBase + "/moved"));
			// A malformed URL gives false rather than an exception.
			assertFalse(mHippoTools.isURLExist("not a url"));
		} finally {
			server.stop(0);
			// Sets the process-wide redirect default back to true, so no value left by these calls
			// carries into other tests' connections.
			HttpURLConnection.setFollowRedirects(true);
		}
	}

	@Test
	public void cookiesAreRemoved() {
		// CookieManager is a process-wide singleton, so each step checks the whole store for the
		// URL.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie("http://example.com", "session=1");
		// A cookie with no expiry counts as a session cookie, and removeSessionCookie removes it,
		// leaving nothing for the URL.
		assertTrue(mHippoTools.removeSessionCookie(context));
		assertNull(cookieManager.getCookie("http://example.com"));
		cookieManager.setCookie("http://example.com", "old=1; Expires=Wed, 01 Jan 2003 00:00:00 GMT");
		cookieManager.setCookie("http://example.com", "kept=1; Expires=Fri, 01 Jan 2100 00:00:00 GMT");
		// Only the cookie whose expiry has passed is dropped; the one that expires in the future
		// is kept.
		assertTrue(mHippoTools.removeExpiredCookie(context));
		assertEquals("kept=1", cookieManager.getCookie("http://example.com"));
		assertTrue(mHippoTools.removeAllCookie(context));
		assertNull(cookieManager.getCookie("http://example.com"));
	}

	@Test
	public void launchIntentCheckForAPackage() {
		// Robolectric's package manager gives the test app's own package a launch intent, but not
		// an unknown package.
		assertTrue(mHippoTools.ifLaunchIntentForPackage(context, context.getPackageName()));
		assertFalse(mHippoTools.ifLaunchIntentForPackage(context, "com.example.missing"));
	}

	@Test
	public void roundIsHalfUpAndRefusesANegativeScale() {
		// Ties round away from zero: 2.675 gives 2.68 even though the nearest double lies just
		// below 2.675, -1.5 gives -2.0 rather than -1.0, and 1.24 gives 1.2. A negative scale must
		// throw IllegalArgumentException.
		assertEquals(2.68, mHippoTools.round(2.675, 2), 0);
		assertEquals(-2.0, mHippoTools.round(-1.5, 0), 0);
		assertEquals(1.2, mHippoTools.round(1.24, 1), 0);
		try {
			mHippoTools.round(1.0, -1);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void reflectionImagesGrowByHalf() {
		// With a 200x100 source, variant 01 and variant 02 with true keep the width and add half
		// the height below: 100 + 50 = 150.
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Bitmap reflection = mHippoTools.reflectionImageView01(bitmap, 4);
		assertEquals(200, reflection.getWidth());
		assertEquals(150, reflection.getHeight());
		reflection = mHippoTools.reflectionImageView02(bitmap, 4, true);
		assertEquals(200, reflection.getWidth());
		assertEquals(150, reflection.getHeight());
		// The right half, red then blue, is mirrored beside the image: blue comes first.
		bitmap.eraseColor(Color.RED);
		for (int x = 150; x < 200; x++) {
			for (int y = 0; y < 100; y++) {
				bitmap.setPixel(x, y, Color.BLUE);
			}
		}
		reflection = mHippoTools.reflectionImageView02(bitmap, 4, false);
		// With false, half the width is added beside the image instead: 200 + 100 = 300 wide, 100
		// high.
		assertEquals(300, reflection.getWidth());
		assertEquals(100, reflection.getHeight());
		// x = 210 is 10 pixels into the mirrored strip, which starts from the source's right edge
		// (blue), so blue should outweigh red there.
		int pixel = reflection.getPixel(210, 50);
		assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > Color.red(pixel));
		// A null bitmap gives null rather than an exception.
		assertNull(mHippoTools.reflectionImageView01(null, 4));
	}
}
