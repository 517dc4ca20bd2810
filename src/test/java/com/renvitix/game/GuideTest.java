/*
 * Walks the guide the way a user would. Each screen is built from the intent that the previous tap
 * started, so the extras the menu and grids put on their intents are what the next screen
 * receives. Helpers tap a row, pop the started intent and launch its target. openCell chains these
 * to check a screen's cell count, one cell's picture, and the page path and title it hands to
 * Page. The last test opens every asset path that any screen can reach.
 */
package com.renvitix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The guide's screens, each launched with the intent that the screen before it started. No ad
 * server runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/** Starts the activity that intent names, with that intent. */
	private static Activity launch(Intent intent) throws Exception {
		// The target class comes from the intent's component, so an intent that names no component
		// fails here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs the activity through create, start and resume, so its views exist before the
		// caller looks them up.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps the row or cell at position and returns the intent that the tap started. */
	private static Intent tap(Activity activity, int listId, int position) {
		AbsListView list = activity.findViewById(listId);
		// getView builds a fresh cell rather than the one on screen, and the position is passed as
		// the item id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Pops the oldest started intent, so after several taps each call gets the next one in
		// order; it gives null if the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent fromMenu(int row) {
		return tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.main_listview, row);
	}

	private static Bitmap bitmap(View row, int imageId) {
		// Fails with a cast error unless the image holds a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) row.findViewById(imageId)).getDrawable()).getBitmap();
	}

	/**
	 * Opens the screen of menu row, checks its count and the cell at position, taps it and checks
	 * that the page it opens is path, titled as the cell. Returns the screen's list.
	 */
	private static AbsListView openCell(int row, int listId, int titleId, int imageId, int count, int position,
			String path) throws Exception {
		Activity screen = launch(fromMenu(row));
		AbsListView list = screen.findViewById(listId);
		assertEquals(count, list.getAdapter().getCount());
		View cell = list.getAdapter().getView(position, null, list);
		assertNotNull(bitmap(cell, imageId));
		Intent page = tap(screen, listId, position);
		assertEquals(Page.class.getName(), page.getComponent().getClassName());
		assertEquals(path, page.getStringExtra("currentStr"));
		assertEquals(((TextView) cell.findViewById(titleId)).getText().toString(), page.getStringExtra("title"));
		return list;
	}

	@Test
	public void mainMenuOpensEachScreen() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AbsListView list = main.findViewById(R.id.main_listview);
		assertEquals(8, list.getAdapter().getCount());
		// Rows 5 and 6 open Page directly, with no list screen between.
		Class<?>[] screens = { Mode_Adventure.class, Mode_Game.class, Mode_Puzzle.class, Mode_Survival.class,
				Mode_Wujin.class, Page.class, Page.class, More_Miji.class };
		Intent[] started = new Intent[8];
		for (int i = 0; i < 8; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertNotNull(bitmap(row, R.id.main_listview_lefticon));
			assertNotNull(bitmap(row, R.id.main_listview_righticon));
			assertFalse(((TextView) row.findViewById(R.id.main_listview_itemtxt)).getText().toString().isEmpty());
			// Rows are tapped in order, so each popped intent belongs to that row.
			started[i] = tap(main, R.id.main_listview, i);
			assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
		}
		assertEquals("more/1.html", started[5].getStringExtra("currentStr"));
		assertEquals("无限阳光", started[5].getStringExtra("title"));
		assertEquals("more/2.html", started[6].getStringExtra("currentStr"));
		assertEquals("快速赚钱", started[6].getStringExtra("title"));
	}

	@Test
	public void adventureCellsOpenTheirLevels() throws Exception {
		AbsListView grid = openCell(0, R.id.mode_adventure_gridview, R.id.mode_adventure_gridview_itemtxt,
				R.id.mode_adventure_gridview_itemimage, 50, 9, "adventure/1-10.html");
		View tenth = grid.getAdapter().getView(9, null, grid);
		// Positions 9 and 10 straddle a world: 9 is 1-10 and 10 is 2-1, which makes ten cells to a
		// world.
		assertEquals("关卡1-10", ((TextView) tenth.findViewById(R.id.mode_adventure_gridview_itemtxt)).getText());
		Intent next = tap((Activity) grid.getContext(), R.id.mode_adventure_gridview, 10);
		assertEquals("adventure/2-1.html", next.getStringExtra("currentStr"));
		// Each world's ten levels share its thumbnail.
		Bitmap world1 = bitmap(tenth, R.id.mode_adventure_gridview_itemimage);
		// assertSame demands the same Bitmap object, so a world's cells must reuse one decoded
		// thumbnail, not equal copies.
		assertSame(world1, bitmap(grid.getAdapter().getView(0, null, grid), R.id.mode_adventure_gridview_itemimage));
		assertNotSame(world1, bitmap(grid.getAdapter().getView(10, null, grid), R.id.mode_adventure_gridview_itemimage));
	}

	@Test
	public void miniGameCellsOpenTheirPages() throws Exception {
		// Position 14 opens game/15.html, because cell paths count from 1.
		openCell(1, R.id.mode_game_gridview, R.id.mode_game_gridview_itemtxt, R.id.mode_game_gridview_itemimage,
				20, 14, "game/15.html");
	}

	@Test
	public void puzzleCellsOpenTheirPages() throws Exception {
		openCell(2, R.id.mode_puzzle_gridview, R.id.mode_puzzle_gridview_itemtxt,
				R.id.mode_puzzle_gridview_itemimage, 20, 19, "puzzle/20.html");
	}

	@Test
	public void survivalCellsOpenTheirPages() throws Exception {
		// Position 10 is the last of the 11 cells.
		openCell(3, R.id.mode_survival_gridview, R.id.mode_survival_gridview_itemtxt,
				R.id.mode_survival_gridview_itemimage, 11, 10, "survival/11.html");
	}

	@Test
	public void endlessCellsOpenTheirPages() throws Exception {
		openCell(4, R.id.wujin_gridview, R.id.wujin_gridview_itemtxt, R.id.wujin_gridview_itemimage, 15, 0,
				"wujin/1.html");
	}

	@Test
	public void tipsRowsOpenTheirPages() throws Exception {
		// Row 7 is the tips list; its 13th and last row opens more/13.html.
		openCell(7, R.id.more_listview, R.id.more_listtitle, R.id.more_listicon, 13, 12, "more/13.html");
	}

	@Test
	public void pageShowsItsTitleAndAssetWithoutAdServer() throws Exception {
		// Row 5 starts Page itself, so the page gets the menu's own title and path.
		Activity page = launch(fromMenu(5));
		assertEquals("无限阳光", ((TextView) page.findViewById(R.id.page_toptitle)).getText());
		WebView web = page.findViewById(R.id.page_webview);
		// Page loads the path from the app's assets.
		assertEquals("file:///android_asset/more/1.html", shadowOf(web).getLastLoadedUrl());
		// With no server, no pop-up dialog is expected.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void everyPageAScreenOpensIsInTheAssets() throws Exception {
		// Rows 5 and 6 are left out because they open Page without a list; their paths are checked
		// from the menu after the loop.
		int[] rows = { 0, 1, 2, 3, 4, 7 };
		int[] lists = { R.id.mode_adventure_gridview, R.id.mode_game_gridview, R.id.mode_puzzle_gridview,
				R.id.mode_survival_gridview, R.id.wujin_gridview, R.id.more_listview };
		for (int s = 0; s < rows.length; s++) {
			Activity screen = launch(fromMenu(rows[s]));
			int count = ((AbsListView) screen.findViewById(lists[s])).getAdapter().getCount();
			for (int i = 0; i < count; i++)
				assertAsset(tap(screen, lists[s], i).getStringExtra("currentStr"));
		}
		assertAsset(fromMenu(5).getStringExtra("currentStr"));
		assertAsset(fromMenu(6).getStringExtra("currentStr"));
	}

	private static void assertAsset(String path) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			// Scanner with "\\A" reads the whole asset as one token, and an empty asset throws.
			String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// Each page must carry its own path as its heading: "more/13.html" needs
			// "<h1>more/13</h1>". This catches a cell that points at the wrong page, not only one
			// that points at a missing page.
			assertTrue(path, page.contains("<h1>" + path.replace(".html", "") + "</h1>"));
		}
	}
}
