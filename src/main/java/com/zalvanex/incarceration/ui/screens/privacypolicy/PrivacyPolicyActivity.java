package com.zalvanex.incarceration.ui.screens.privacypolicy;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class PrivacyPolicyActivity extends Activity {
	
	protected WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		
		webview = (WebView)findViewById(R.id.privacyPolicyWebview);
		webview.setBackgroundColor(Color.WHITE);

		TextView title = (TextView) this.findViewById(R.id.privacy_policy_title);
		
		Typeface font = FontsHelper.inflateFont(this, "fonts/vagroundedstdbold.ttf");
		title.setTypeface(font);
		
		//
		// We show a different string for english v spanish for the title.
		//
		int language = LanguageHelper.getLanguage(this);
		if (language == Constants.LANG_ENGLISH) {
			title.setText(getString(R.string.privacy_policy_title_english));
		} else {
			title.setText(getString(R.string.privacy_policy_title_spanish));
		}

		loadSavedPolicy();
		loadRemotePolicy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * Returns the remote url for the privacy policy. The JVM system property policy.url
	 * replaces it (runs and tests point it at this machine).
	 */
	String policyUrl() {
		return System.getProperty("policy.url", "http://www.policy-host.example/app-privacy-policy");
	}
	
	/**
	 * Returns the filename (full path) for the stored privacy policy.
	 */
	File privacyPolicyFile() {
		File path = getExternalFilesDir(null);
		File file = new File(path, "privacyPolicy");
		return file;
	}
	
	/**
	 * Loads the most recently saved privacy policy into the webview widget.
	 */	
	void loadSavedPolicy() {
		if (webview != null) {
			try {
				File policy = privacyPolicyFile();
				if (policy.exists()) {
					URL url = policy.toURI().toURL();
					webview.loadUrl(url.toString());
				} else {
					String offlineMessage = "<body><center>Loading privacy policy, requires internet connection.</center></body>";
					webview.loadData(offlineMessage, "text/html", "utf-8");
				}
			} catch (MalformedURLException e) {
				Log.v("2B_DEBUG", "URL to local privacy policy is malformed.");
			}
		}
	}
	
	/**
	 * Saves the given string to disk.
	 * @param privacyPolicy
	 * @return true on success, false otherwise.
	 */
	boolean savePrivacyPolicy(String privacyPolicy) {
		boolean status = false;
		try {
			File file = privacyPolicyFile();
			FileWriter fw = new FileWriter(file, false);
			try {
				fw.write(privacyPolicy);
			} finally {
				fw.close();
			}
			status = true;
		} catch (IOException e) {
		}
		return status;
	}
	
	/**
	 * Loads the remote http privacy policy page, extracts the actual policy,
	 * and stores it on the device.
	 */
	void loadRemotePolicy() {
		try {
			AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
				@Override
				protected String doInBackground(Void... arg0) {
					String response = null;
					try {
						HttpClient httpclient = new DefaultHttpClient();
						try {
							HttpGet httpget = new HttpGet(policyUrl());
							ResponseHandler<String> responseHandler = new BasicResponseHandler();
							response = httpclient.execute(httpget, responseHandler);
						} finally {
							httpclient.getConnectionManager().shutdown();
						}
					} catch (Exception e) {
					}					
					return response;
				}
			
				@Override
				protected void onPostExecute(String result) {
					 String privacyPolicy = extractPolicy(result);
					 if (privacyPolicy != null && privacyPolicy.length() > 0) {
						 if (savePrivacyPolicy(privacyPolicy)) {
							 loadSavedPolicy();
						 }
					 }
				}
			};
			task.execute((Void[]) null);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Parses the given source text, which is the full http page,
	 * and returns just the interesting bit, i.e., the privacy policy.
	 * @return The text of the policy.
	 */
	String extractPolicy(String source) {
		String policy = null;
		if (source != null && source.length() != 0) {

			Pattern classDivExp = Pattern.compile("< *div[^>]*class[^>]*=[^>]*appPrivacyPolicy( |\")", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Matcher classDivExpMatcher = classDivExp.matcher(source);
			if (classDivExpMatcher.find()) {
				// Since divs permit nesting, we have to count opens and
				// closes in order to find the matching close at the end.
				int balanceCount = 1;
				int startLocation = classDivExpMatcher.end();
				int currentEnd = startLocation;

				Pattern divExp = Pattern.compile("< */? *div[^>]*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
				Matcher divExpMatcher = divExp.matcher(source);

				Matcher closeDivExpMatcher = Pattern.compile("< */ *div[^>]*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher("");

				while (divExpMatcher.find(currentEnd)) {
					if (balanceCount <= 0) break;
					currentEnd = divExpMatcher.end();

					closeDivExpMatcher.reset(divExpMatcher.group());
					if (closeDivExpMatcher.find()) {
						balanceCount--;
					} else {
						balanceCount++;
					}
				}

				if (balanceCount <= 0) {
					policy = source.substring(classDivExpMatcher.start(), currentEnd);
				}
			}
		}
		return policy;
	}
}
