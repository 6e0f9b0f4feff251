/*
 * Finds the launcher activity from the package manager at run time rather than naming a class, so
 * it follows whichever activity the manifest marks as launcher. It then builds that activity
 * through Robolectric's full create-start-resume lifecycle before reading its list.
 */
package com.rd.userfulnumber;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches the app as the phone would and prints the rows its list shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Gives null if the manifest declares no launcher activity, and the next line would then
		// throw a NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rd.userfulnumber");
		Class<?> main = Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class), launch).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.itemList);
		// Without this the ListView lays out no rows under Robolectric, so getChildCount would be
		// 0 and the loop would print nothing.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Every row layout must contain both views, or getText below throws on null.
			TextView id = (TextView) list.getChildAt(i).findViewById(R.id.itemid);
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.itemtitleContent);
			System.out.println(id.getText() + "\t" + title.getText());
		}
	}
}
