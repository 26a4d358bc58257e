/*
 * Robolectric tests for loveResult, each started from an intent carrying two names and a percent.
 * They check the message text, the heart label and animated drawable chosen for the percent, the
 * share chooser, and the Yes/No exit flow that sends control back to MainActivity.
 */
package com.example.obnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotix.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class loveResultTest {
	/**
	 * Expected message for start(67); the lower-case names "Ab" and "c" from start show up
	 * upper-cased.
	 */
	static final String MESSAGE = "AB\n \t+ \nC\n67%\n";

	static loveResult start(int percent) {
		Intent intent = new Intent().putExtra("Mname", "Ab").putExtra("Fname", "c").putExtra("percent", percent);
		return Robolectric.buildActivity(loveResult.class, intent).setup().get();
	}

	/**
	 * Reads the heart label, which sits in the view with id textViewPercent.
	 */
	static String heartcolor(loveResult activity) {
		return ((TextView) activity.findViewById(R.id.textViewPercent)).getText().toString();
	}

	@Test
	public void showsScoreAndBandHeart() {
		loveResult activity = start(67);
		assertEquals(MESSAGE, ((TextView) activity.findViewById(R.id.textMessage)).getText().toString());
		assertEquals("PURPLE HEART", heartcolor(activity));
		ImageView heart = activity.findViewById(R.id.heartfill);
		// getCreatedFromResId shows which drawable resource the background was loaded from: 67
		// maps to heartfill06.
		assertEquals(R.drawable.heartfill06, shadowOf(heart.getBackground()).getCreatedFromResId());
		assertTrue(((AnimationDrawable) heart.getBackground()).isRunning());
	}

	@Test
	public void bandEdges() {
		assertEquals("GREY HEART", heartcolor(start(12)));
		assertEquals("BROWN HEART", heartcolor(start(13)));
		assertEquals("RED HEART", heartcolor(start(100)));
	}

	@Test
	public void shareSendsMessageWithHeart() {
		loveResult activity = start(67);
		activity.findViewById(R.id.shareButton).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the on-screen message followed by the heart label from heartcolor.
		assertEquals(MESSAGE + "\n \tThey Share\t PURPLE HEART", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitClosesBothScreensOnYes() {
		loveResult activity = start(67);
		activity.findViewById(R.id.exitButton1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.exitButton1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// assertEquals on the whole flag value requires FLAG_ACTIVITY_CLEAR_TOP and no other
		// flags.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
		assertTrue(main.getBooleanExtra("EXIT", false));
		// Running create alone is enough, since a MainActivity given EXIT true is already
		// finishing after onCreate.
		assertTrue(Robolectric.buildActivity(MainActivity.class, main).create().get().isFinishing());
	}
}
