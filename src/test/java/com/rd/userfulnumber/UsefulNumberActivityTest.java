/*
 * Drives UsefulNumberActivity through its category list, a row tap into showDetail, the
 * explanation menu into ShowResume, and the exit dialog. Each follow-on activity is built from the
 * Intent the previous one recorded as started, so these tests check what that Intent carries as
 * well as where it leads.
 */
package com.rd.userfulnumber;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.userfulnumber.data.usefulData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsefulNumberActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from a freshly created
	 * and resumed activity.
	 */
	private final UsefulNumberActivity activity =
			Robolectric.buildActivity(UsefulNumberActivity.class).setup().get();

	/**
	 * Each call forces row layout so that getChildAt returns real row views.
	 */
	private ListView list() {
		ListView list = (ListView) activity.findViewById(R.id.itemList);
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void listShowsTheEightCategoriesInOrder() {
		ListView list = list();
		assertEquals(8, list.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(usefulData.title[i], ((TextView) list.getChildAt(i).findViewById(R.id.itemtitleContent)).getText());
			// The id column holds the row position as text, so row 0 shows "0" and row 7 shows
			// "7".
			assertEquals("" + i, ((TextView) list.getChildAt(i).findViewById(R.id.itemid)).getText());
			// All eight rows use the same icon resource.
			assertEquals(R.drawable.item_icon, shadowOf(((ImageView) list.getChildAt(i)
					.findViewById(R.id.show_icon)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingARowOpensItsNumbersPage() throws Exception {
		ListView list = list();
		// Position 5 and id 5 should arrive in showDetail as the String extra "5", not as an int.
		list.performItemClick(list.getChildAt(5), 5, 5);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(showDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals("5", intent.getStringExtra("id"));
		showDetail detail = Robolectric.buildActivity(showDetail.class, intent).setup().get();
		assertEquals(detail.getString(R.string.loading), ShadowToast.getTextOfLatestToast());
		WebView web = (WebView) detail.findViewById(R.id.detail_txt);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/userfulNumber.htm", shadowOf(web).getLastLoadedUrl());
		// Reflection is needed because the shadow hands the interface back as a plain Object;
		// calling clickOnAndroid should return the tapped id 5 as a number.
		Object demo = shadowOf(web).getJavascriptInterface("demo");
		Method clickOnAndroid = demo.getClass().getMethod("clickOnAndroid");
		assertEquals(5, clickOnAndroid.invoke(demo));
		// Without this annotation the page's JavaScript cannot call the method on API 17 and
		// later.
		assertNotNull(clickOnAndroid.getAnnotation(JavascriptInterface.class));
		InputStream page = detail.getAssets().open("userfulNumber.htm");
		// The \A delimiter makes Scanner return the whole stream as a single token.
		String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
		// Text before the first div becomes element 0, so eight divs give nine parts and category
		// i sits in section i + 1, which puts title[5] in sections[6].
		String[] sections = html.split("<div>");
		assertEquals(9, sections.length);
		assertTrue(sections[6].contains(usefulData.title[5]));
	}

	@Test
	public void explanationMenuShowsTheHelp() {
		// Menu item id 1 is the explanation entry.
		shadowOf(activity).clickMenuItem(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowResume.class.getName(), intent.getComponent().getClassName());
		ShowResume resume = Robolectric.buildActivity(ShowResume.class, intent).setup().get();
		assertEquals(resume.getString(R.string.explain), ((TextView) resume.findViewById(R.id.title)).getText());
		ArrayList<View> help = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches a view whose text contains the string, ignoring case, so
		// exactly one match means the help text appears once.
		resume.getWindow().getDecorView().findViewsWithText(help,
				resume.getString(R.string.bc_main_help_text), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, help.size());
	}

	@Test
	public void exitDialogCancelKeepsAndSureFinishes() {
		// The menu key must not open the exit dialog; only back does.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertNull(ShadowAlertDialog.getLatestDialog());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals(activity.getString(R.string.exitHit), shadow.getTitle());
		assertEquals(activity.getString(R.string.exitChoose), shadow.getMessage());
		assertEquals(activity.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the main looper's queued work so that any dismissal or finish has happened before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// Menu item 2 opens the same exit dialog, and this time its positive button must finish
		// the activity.
		shadowOf(activity).clickMenuItem(2);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.sure), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
