/*
 * Robolectric tests of the privacy policy screen, opened from About. Each test serves a page from
 * a local PolicyHost HttpServer and points the screen at it through the "policy.url" system
 * property. The AsyncTask executor is replaced so that the screen's fetch only waits in the
 * background list, and fetch() runs it when the test is ready. This lets each test check what is
 * shown both before and after the download. The kept part of the page is saved as "privacyPolicy"
 * in the app's external files folder. The web view shows a file URL for the saved copy, or loaded
 * data containing the offline text when there is none.
 */
package com.zalvanex.incarceration.ui.screens.privacypolicy;

import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.ui.screens.about.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubs.policy.PolicyHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy policy, opened from About, against the policy host stand-in. */
public class PrivacyPolicyTest extends AppTestCase {

	static final String OFFLINE = "requires internet connection";

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	/** The screen's fetch waits here until the test runs it. */
	final List<Runnable> background = new ArrayList<>();
	HttpServer host;

	@Before
	public void holdBackgroundWork() {
		// Every AsyncTask's work is added to the list instead of running, in the order it was
		// submitted.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
	}

	@After
	public void stopHost() {
		// host stays null in the test that points at a port with no server behind it.
		if (host != null) {
			host.stop(0);
		}
		System.clearProperty("policy.url");
	}

	void serve(Path page) throws IOException {
		// Port 0 lets the server pick a free port, which is read back to build the property.
		host = PolicyHost.start(0, page);
		pointAt(host.getAddress().getPort());
	}

	void pointAt(int port) {
		System.setProperty("policy.url", "http://localhost:" + port + "/app-privacy-policy");
	}

	PrivacyPolicyActivity openFromAbout() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.about_privacy_policy_button).performClick();
		return Robolectric.buildActivity(PrivacyPolicyActivity.class,
				shadowOf(about).getNextStartedActivity()).setup().get();
	}

	void fetch() {
		// Runs the oldest queued task; remove(0) throws IndexOutOfBoundsException if the screen
		// queued nothing.
		background.remove(0).run();
		idleFor(0);
	}

	ShadowWebView web(PrivacyPolicyActivity policy) {
		return shadowOf((WebView) policy.findViewById(R.id.privacyPolicyWebview));
	}

	File saved(PrivacyPolicyActivity policy) {
		return new File(policy.getExternalFilesDir(null), "privacyPolicy");
	}

	boolean showsOfflineMessage(PrivacyPolicyActivity policy) {
		// The offline message is loaded as data, so no URL was loaded and the data contains the
		// offline text.
		return web(policy).getLastLoadedUrl() == null && web(policy).getLastLoadData().data.contains(OFFLINE);
	}

	@Test
	public void fetchesKeepsOnlyThePolicyDivAndShowsItThenTheSavedCopyAtOnce() throws Exception {
		serve(PolicyHost.DEFAULT_PAGE);
		PrivacyPolicyActivity policy = openFromAbout();
		// Before the fetch runs, the screen already shows the offline text.
		assertTrue(showsOfflineMessage(policy));

		fetch();
		String kept = new String(Files.readAllBytes(saved(policy).toPath()), "UTF-8");
		// Only the appPrivacyPolicy div is kept, from its opening tag through its matching closing
		// tag, with any nested headings; the rest of the page is dropped.
		assertTrue(kept.startsWith("<div class=\"appPrivacyPolicy\">"));
		assertTrue(kept.endsWith("</div>"));
		assertTrue(kept.contains("Links</h2>"));
		assertFalse(kept.contains("sidebar") || kept.contains("siteHeader"));
		// Once saved, the screen loads the saved file by its file URL.
		assertEquals(saved(policy).toURI().toURL().toString(), web(policy).getLastLoadedUrl());

		// A second screen shows the saved copy right away, before any fetch runs.
		PrivacyPolicyActivity again = openFromAbout();
		assertEquals(saved(again).toURI().toURL().toString(), web(again).getLastLoadedUrl());
	}

	@Test
	public void aPageWithoutTheDivOrWithUnbalancedDivsSavesNothing() throws Exception {
		// The first page has no div with the policy class; the second opens two divs but closes
		// only one.
		for (String page : new String[] {
				"<html><body><div class=\"policy\"><div>Policy</div></div></body></html>",
				"<html><body><div class=\"appPrivacyPolicy\"><div>Policy</div></body></html>" }) {
			Path file = pages.newFile().toPath();
			Files.write(file, page.getBytes("UTF-8"));
			serve(file);
			PrivacyPolicyActivity policy = openFromAbout();
			fetch();
			assertFalse(saved(policy).exists());
			assertTrue(showsOfflineMessage(policy));
			// Each pass starts a new host, so each one is stopped here; @After only stops the
			// last.
			host.stop(0);
		}
	}

	@Test
	public void hostDownLeavesTheMessageOrTheSavedCopy() throws Exception {
		int freePort;
		// Opening and closing a socket on port 0 finds a port that nothing listens on, so the
		// fetch's connection fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		pointAt(freePort);
		PrivacyPolicyActivity policy = openFromAbout();
		fetch();
		assertTrue(showsOfflineMessage(policy));
		assertFalse(saved(policy).exists());

		// A copy saved by an earlier run is written by hand, then must be shown unchanged after
		// another failed fetch.
		Files.write(saved(policy).toPath(), "<div class=\"appPrivacyPolicy\">Earlier copy</div>".getBytes("UTF-8"));
		policy = openFromAbout();
		fetch();
		assertEquals(saved(policy).toURI().toURL().toString(), web(policy).getLastLoadedUrl());
		assertEquals("<div class=\"appPrivacyPolicy\">Earlier copy</div>",
				new String(Files.readAllBytes(saved(policy).toPath()), "UTF-8"));
	}
}
