package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the storybook tests share: screens built from the Intent the previous one sent, taps, flings, clips. */
public abstract class StorybookTestCase extends AppTestCase {

	/** Every player the app creates, in order. */
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void watchPlayers() {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	static void settings(int language, boolean narration) {
		LanguageHelper.setLanguage(RuntimeEnvironment.getApplication(), language);
		NarrationHelper.setNarration(RuntimeEnvironment.getApplication(), narration);
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen, boolean back) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("back", back)).setup();
	}

	/** Builds the screen the Intent names, as the system would after startActivity. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertStarted(Activity from, Class<?> screen, boolean back) {
		Intent intent = started(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(back, intent.getBooleanExtra("back", !back));
	}

	/** A finger down and up on the middle of the view, through the window as the device sends it. */
	static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
		idleFor(10);
	}

	/** A quick horizontal fling over the page's upper part (dx < 0: right to left). */
	static void fling(Activity activity, float dx) {
		View root = activity.getWindow().getDecorView();
		touch(root, root.getWidth() * (dx < 0 ? 0.8f : 0.2f), root.getHeight() / 3f, dx);
	}

	private static void touch(View root, float x, float y, float dx) {
		long down = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0) {
			root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
	}

	static int res(String name, String type) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.talnetix.incarceration");
	}

	static int drawable(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int clip(MediaPlayer player) {
		String source = ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource");
		return Integer.parseInt(source.substring(source.lastIndexOf('/') + 1));
	}

	/** The highlighted part of the story text, or null when no word is lit. */
	static String lit(TextView text) {
		CharSequence shown = text.getText();
		if (!(shown instanceof Spanned)) {
			return null;
		}
		ForegroundColorSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class);
		return spans.length == 0 ? null
				: shown.subSequence(((Spanned) shown).getSpanStart(spans[0]), ((Spanned) shown).getSpanEnd(spans[0])).toString();
	}
}
