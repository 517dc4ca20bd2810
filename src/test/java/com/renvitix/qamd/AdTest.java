/*
 * Runs the ad flow end to end against MiApiStub on the miapi_url port. Building MainActivity is
 * expected to fetch the ad list and cache a picture; each Page then shows the cached ad and moves
 * the "qupoptu" count on. Downloads run on real threads and finish through the main looper, so the
 * tests wait with await. popReady is a static, so it is reset around each test and one test's
 * download can't leak into the next.
 */
package com.renvitix.qamd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvitix.game.MainActivity;
import com.renvitix.game.Page;
import com.renvitix.game.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import miapi.MiApiStub;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad code as the app's activities call it, with the ad server's stand-in running on the port
 * that miapi_url names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

	/**
	 * ARGB values that ad1.png, ad2.png and ad3.png, in that order, hold at pixel (5, 5).
	 */
	private static final int[] AD_COLOURS = { 0xffdc2828, 0xff28b43c, 0xff2850dc };
	private HttpServer server;
	private Context app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = MiApiStub.start(Uri.parse(app.getString(R.string.miapi_url)).getPort());
		MiApiConnect.popReady = false;
	}

	@After
	public void stopServer() {
		// Timers left running fail against no server and change nothing.
		server.stop(0);
		MiApiConnect.popReady = false;
	}

	/** Runs the main looper until done holds, or fails after ten seconds. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms give the ten seconds; idling the main looper lets DownloadPic's
		// onPostExecute run and set popReady.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private File cached(String name) {
		// DownloadPic's fallback root: the test expects the picture in the files folder, not in
		// external storage.
		return new File(app.getFilesDir(), "miapi/" + name);
	}

	private static Activity start() throws InterruptedException {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> MiApiConnect.popReady);
		return main;
	}

	/** Opens a page as the main menu's row 5 does and returns the dialog showing then. */
	private static Dialog openPage(Activity main) {
		Intent intent = new Intent(main, Page.class).putExtra("currentStr", "more/1.html").putExtra("title", "t");
		Robolectric.buildActivity(Page.class, intent).setup();
		// If the page showed no new dialog, this is still the last dialog shown before.
		return ShadowDialog.getLatestDialog();
	}

	private static Bitmap picture(Dialog popUp) {
		return ((BitmapDrawable) ((ImageView) popUp.findViewById(1789535535)).getDrawable()).getBitmap();
	}

	@Test
	public void startStoresTheAdListAndCachesTheNextPicture() throws Exception {
		start();
		// The list holds three ads, and a fresh "previous" of 0 picks the first, ad1.png.
		assertEquals(3, new JSONArray(new PrefStore(app, "qupoptuarray").getValue("previousarr")).length());
		assertTrue(cached("ad1.png").exists());
	}

	@Test
	public void pageShowsTheCachedAdsInTurn() throws Exception {
		Activity main = start();
		Dialog first = openPage(main);
		assertTrue(first.isShowing());
		assertEquals(AD_COLOURS[0], picture(first).getPixel(5, 5));
		// Showing an ad moves "previous" on by one.
		assertEquals(1, new PrefStore(app, "qupoptu").getInt("previous"));
		// Later pictures are fetched after a showing, and the next page needs ad2 on disk.
		await(() -> cached("ad2.png").exists() && cached("ad3.png").exists());
		Dialog second = openPage(main);
		assertEquals(AD_COLOURS[1], picture(second).getPixel(5, 5));
		assertEquals(2, new PrefStore(app, "qupoptu").getInt("previous"));
	}

	@Test
	public void uncachedPictureStopsPopUpsUntilItLands() throws Exception {
		Activity main = start();
		// A stored index past the end counts on from the beginning: 4 of 3 ads is ad2, not cached.
		new PrefStore(app, "qupoptu").putInt("previous", 4);
		Dialog shown = openPage(main);
		// A dialog still shows, but with no picture, and popReady drops until ad2 lands.
		assertNull(picture(shown));
		assertFalse(MiApiConnect.popReady);
		// With popReady false, the second page opens no dialog, so the last dialog is still the
		// blank one.
		assertSame(shown, openPage(main));
		// Its timers fetch ad2 and the next one, ad3.
		await(() -> MiApiConnect.popReady && cached("ad2.png").exists() && cached("ad3.png").exists());
		// The blank showing counted too, so the next pop-up is the third ad.
		assertEquals(AD_COLOURS[2], picture(openPage(main)).getPixel(5, 5));
	}

	@Test
	public void offersButtonOpensTheOfferPage() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.main_listview).getParent()).getChildAt(0).performClick();
		// showOffers starts from the application context, so the intent is on the application's
		// record rather than the activity's.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The query carries the key and secret that MainActivity passes to ConnectMiApi.
		assertEquals(app.getString(R.string.miapi_url) + "offers.html?appkey=YOUR_APP_KEY&secret=YOUR_APP_SECRET",
				browser.getDataString());
	}

	@Test
	public void dialogIsDismissedByATap() {
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		MiApiDialog dialog = new MiApiDialog(main);
		dialog.show();
		assertTrue(dialog.isShowing());
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void adIndexCountsOnPastTheEnd() throws Exception {
		JSONArray ads = new JSONArray("[{}, {}, {}]");
		assertEquals(2, PopUpRotation.getIndexToShow(app, ads, 2));
		assertEquals(0, PopUpRotation.getIndexToShow(app, ads, 3));
		assertEquals(-1, PopUpRotation.getIndexToShow(app, new JSONArray(), 0));
	}
}
