/*
 * Robolectric tests for the entry screen of MainActivity: each test fills the four text fields in
 * FIELDS order through fill, presses buttons, and checks what the activity shows or starts. enter
 * adds a press of the enter button and returns the intent that press started. That intent is null
 * when nothing was started, which the blank-input test relies on. The tests cover the first
 * layout, the score passed to loveResult, rejected input, reset, and the exit dialog.
 */
package com.example.obnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.obnotix.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The order of these ids fixes which argument of fill and enter goes into which field.
	 */
	static final int[] FIELDS = {R.id.editTextMName, R.id.editTextFName, R.id.editTextMAge, R.id.editTextFAge};

	/**
	 * JUnit builds a new test instance for each test method, so every test gets its own freshly
	 * created, started and resumed activity.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	/**
	 * values needs at least FIELDS.length entries; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void fill(String... values) {
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
		}
	}

	Intent enter(String... values) {
		fill(values);
		activity.findViewById(R.id.ButtonEnter).performClick();
		// getNextStartedActivity removes the intent it returns, so each enter call in scoreRules
		// sees only the activity its own click started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsWithFormAndRunningHeart() {
		for (int id : FIELDS) {
			assertTrue(activity.findViewById(id) instanceof EditText);
		}
		assertTrue(activity.findViewById(R.id.ButtonEnter).isShown());
		assertTrue(activity.findViewById(R.id.resetButton).isShown());
		assertTrue(activity.findViewById(R.id.exitButton1).isShown());
		ImageView heart = activity.findViewById(R.id.heartcolorChange);
		// The heart animation must already be running once setup returns, with no click needed.
		assertTrue(((AnimationDrawable) heart.getBackground()).isRunning());
	}

	@Test
	public void enterOpensResultWithScore() {
		Intent result = enter("AB", "C", "20", "22");
		assertEquals(loveResult.class.getName(), result.getComponent().getClassName());
		assertEquals("AB", result.getStringExtra("Mname"));
		assertEquals("C", result.getStringExtra("Fname"));
		assertEquals(67, result.getIntExtra("percent", 0));
	}

	@Test
	public void scoreRules() {
		assertEquals(50, enter("AB", "AB", "20", "22").getIntExtra("percent", 0));
		// 66*69+310 = 4864 = 64*76, so the name part is 75; 440 % 26 = 24
		assertEquals(99, enter("B", "E", "20", "22").getIntExtra("percent", 0));
		// 13*2 % 26 = 0, so the age part is 25; the name part is 43
		assertEquals(68, enter("AB", "C", "13", "2").getIntExtra("percent", 0));
	}

	@Test
	public void blankFieldShowsToastAndOpensNothing() {
		// Each field is blanked in turn while the others stay valid. The toast record is reset
		// first so the assertion reads this attempt's toast.
		for (int blank = 0; blank < FIELDS.length; blank++) {
			ShadowToast.reset();
			String[] values = {"AB", "C", "20", "22"};
			values[blank] = "";
			assertNull(enter(values));
			assertEquals("Please Enter Names and Ages ", ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		// 99999999999 is above the int maximum of 2147483647, and the same toast with no started
		// activity is expected here as for a blank field.
		assertNull(enter("AB", "C", "20", "99999999999"));
		assertEquals("Please Enter Names and Ages ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetClearsFields() {
		fill("AB", "C", "20", "22");
		activity.findViewById(R.id.resetButton).performClick();
		for (int id : FIELDS) {
			assertEquals("", ((EditText) activity.findViewById(id)).getText().toString());
		}
	}

	@Test
	public void exitAsksAndFinishesOnYes() {
		activity.findViewById(R.id.exitButton1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// A non-cancelable dialog cannot be dismissed with back, so only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work posted by the button click before the dialog state
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The dialog is opened a second time to show that answering No leaves exit usable again.
		activity.findViewById(R.id.exitButton1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
