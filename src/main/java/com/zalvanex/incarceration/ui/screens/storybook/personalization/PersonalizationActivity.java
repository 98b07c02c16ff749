/*
 * Runs the storybook personalization screen: it reports a language-specific screen view when the
 * screen starts, saves the typed owner name whenever the screen is paused, and logs a home-button
 * event when back is pressed.
 */
package com.zalvanex.incarceration.ui.screens.storybook.personalization;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NameHelper;

public class PersonalizationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UiInitializer must create the name edit box, because onPause looks it up by id and reads
        // it.
        UiInitializer.InitializeUI(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // language 0 is English; anything else is reported as Spanish
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            AnalyticsHelper.sendView(this, "incarceration/storybook/personalization/EN");
        } else {
            AnalyticsHelper.sendView(this, "incarceration/storybook/personalization/SP");
        }

    }

    protected void onPause() {
        super.onPause();

        // Saving in onPause stores the name whenever the screen leaves the foreground, whether by
        // back or by moving forward.
        EditText nameText = (EditText)findViewById(R.id.personalization_belongs_to_edit_text_box);
        String name = nameText.getText().toString();
        // An empty box still passes this check, so an empty name is stored.
        if (name != null) {
            NameHelper.setName(this, name);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after the default back handling has already begun closing the screen.
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }
}
