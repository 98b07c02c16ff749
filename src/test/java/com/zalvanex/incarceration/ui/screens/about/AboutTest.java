/*
 * A single Robolectric test of the About screen, opened from Home. It follows the about text's one
 * link, opens the tutorial and privacy policy screens from their buttons, then switches to
 * Spanish. After the switch it checks the title, the button text, the link target, the text and
 * the logged view. followWebsiteLink finds the text's ClickableSpan, checks that it is the only
 * one and that its text ends the about text, clicks it, and returns the data of the intent this
 * starts. startedScreen returns the class name of the screen a button starts.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.privacypolicy.PrivacyPolicyActivity;
import com.zalvanex.incarceration.ui.screens.video_tutorial.VideoTutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, opened from Home. */
public class AboutTest extends AppTestCase {

	/** Taps the website link in the about text; gives the page it opens. */
	String followWebsiteLink(AboutActivity about) {
		TextView text = (TextView) about.findViewById(R.id.about_main_text);
		Spanned spanned = (Spanned) text.getText();
		ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
		// Exactly one link is expected; a second span anywhere in the text fails here.
		assertEquals(1, links.length);
		assertTrue(spanned.toString().endsWith(
				spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString()));
		// The span's onClick is called directly with its text view, as a tap on that span would
		// call it.
		links[0].onClick(text);
		// getNextStartedActivity takes the intent off the queue, so each helper call sees only the
		// start its own tap caused.
		return shadowOf(about).getNextStartedActivity().getDataString();
	}

	String text(AboutActivity about) {
		return ((TextView) about.findViewById(R.id.about_main_text)).getText().toString();
	}

	String startedScreen(AboutActivity about, int button) {
		about.findViewById(button).performClick();
		return shadowOf(about).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void textLinksToTheSiteAndButtonsOpenTutorialAndPolicyInTheLanguage() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_about_row).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();

		assertEquals("http://project.example/incarceration", followWebsiteLink(about));
		assertTrue(text(about).contains("(ages 3-8)"));
		// Each button tap starts one screen, checked by the class name in the started intent.
		assertEquals(VideoTutorialActivity.class.getName(), startedScreen(about, R.id.about_view_tutorial_button));
		assertEquals(PrivacyPolicyActivity.class.getName(), startedScreen(about, R.id.about_privacy_policy_button));

		((CompoundButton) about.findViewById(R.id.about_switch)).setChecked(true);
		// Checking the switch turns the screen to Spanish; the title and button texts are then
		// read back from the Spanish resources.
		assertEquals(about.getString(R.string.about_navbar_title_text_spanish),
				((TextView) about.findViewById(R.id.about_navbar_title)).getText().toString());
		assertEquals(about.getString(R.string.about_privacy_policy_text_spanish),
				((TextView) about.findViewById(R.id.about_privacy_policy_button)).getText().toString());
		assertEquals("http://project.example/incarceration/spanish", followWebsiteLink(about));
		// The expected text spells the ñ as n followed by a combining tilde, so it has to match
		// the resource text character for character.
		assertTrue(text(about).contains("(edades 3 a 8 an\u0303os)"));
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("incarceration/aboutapp/SP"));
	}
}
