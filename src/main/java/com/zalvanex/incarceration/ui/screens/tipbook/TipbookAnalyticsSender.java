/*
 * Reports to analytics which tipbook page the user is looking at, and clicks on one video. Both
 * methods find the activity's article pager, ask its ArticlePagerAdapter for the fragment
 * registered at the current page, and read that fragment's question and article IDs.
 * sendArticleView maps the trimmed pair, plus the current language, onto one fixed path of the
 * form incarceration/parents/<topic>/screenN/EN or SP. sendVideoClick fires one fixed event for a
 * single question and video pair. The pager and adapter are installed by
 * UiInitializer.setPagerWithIndicator, so both calls depend on it having run first, and nothing is
 * kept between calls.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.app.Activity;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

/**
 * Holds no fields; both methods are package-private statics, and each call rereads the pager's
 * current state instead of remembering the last page reported.
 */
public class TipbookAnalyticsSender {
	
	/** Sends the analytics view for the article currently shown in the pager
	 *
	 */
    static void sendArticleView(Activity activity) {
        // The ID must resolve in the current layout: UiInitializer.setLayout sets tipbook_screen,
        // and the cast assumes this view is the JazzyViewPager that setPagerWithIndicator
        // configured.
        JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.article_pager);
        // The cast holds because setPagerWithIndicator installs an ArticlePagerAdapter; any other
        // adapter type here would throw ClassCastException.
        ArticlePagerAdapter adapter=(ArticlePagerAdapter) pager.getAdapter();
        // The lookup uses the pager's current index, so the view reported depends on which page is
        // selected at the moment of the call.
        ArticleFragment articleFragment = adapter.getRegisteredFragment(pager.getCurrentItem());
        // A pager that restores its page after a rotation selects it before the page is back; that
        // page sent its view when it was first shown.
        if(articleFragment == null){
            // Returning here also skips the language lookup, so that call sends no view at all.
            return;
        }
        // Only the exact English constant takes this branch; every other language value falls to
        // the else branch, whose paths end in SP. Both branches hold the same question and article
        // pairs and differ only in that suffix, so a new page must be added to both.
        if(LanguageHelper.getLanguage(activity)==Constants.LANG_ENGLISH){
            // Both IDs are trimmed before comparing, so values with surrounding spaces still
            // match: a question ID of " q01 " with article "a3" sends feelsecure/screen3/EN.
            // Matching after trimming is exact and case-sensitive.
            if(articleFragment.getQuestionID().trim().equals("q01")){
                // Screen numbers follow the order of the branches within a question, not the
                // digits of the ID: here a1 to a3 become screens 1 to 3 and the video v1 becomes
                // screen 4.
                if(articleFragment.getArticleID().trim().equals("a1")){
                    // Each matched pair sends exactly one view and the whole if-else chain then
                    // ends, so one call reports at most one path.
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a2")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("a3")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v1")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen4/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q02")){
                // Article IDs are matched only inside their own question and no chain has a final
                // else, so "a4" arriving under q01 matches none of that question's branches and
                // sends nothing.
                if(articleFragment.getArticleID().trim().equals("a4")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a5")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("a6")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("a7")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen4/EN");
                }else if(articleFragment.getArticleID().trim().equals("v2")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen5/EN");
                }else if(articleFragment.getArticleID().trim().equals("v3")){
                    // Worked case: question "q02" with article " v3 " trims to v3, the sixth
                    // branch of this question, and sends bigemotions/screen6/EN.
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen6/EN");
                }else if(articleFragment.getArticleID().trim().equals("v4")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen7/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q03")){
                // In q03 the screens run one to four in branch order: a8 is screen1, a10 is
                // screen2, v5 is screen3 and v6 is screen4.
                if(articleFragment.getArticleID().trim().equals("a8")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a10")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("v5")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v6")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen4/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q04")){
                // q04 pairs two articles with three videos: a11 and a12 are screens 1 and 2, and
                // v7 to v9 are screens 3 to 5.
                if(articleFragment.getArticleID().trim().equals("a11")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a12")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("v7")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v8")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen4/EN");
                }else if(articleFragment.getArticleID().trim().equals("v9")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen5/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q05")){
                // q05 has six pages, a13 to a15 followed by v10 to v12, reported as visiting
                // screens 1 to 6 in that order.
                if(articleFragment.getArticleID().trim().equals("a13")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a14")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("a15")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v10")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen4/EN");
                }else if(articleFragment.getArticleID().trim().equals("v11")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen5/EN");
                }else if(articleFragment.getArticleID().trim().equals("v12")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen6/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q06")){
                // q06: a16 to a18 are screens 1 to 3 and v13, v14 are screens 4 and 5; a question
                // ID outside q01 to q07 matches no branch and sends nothing.
                if(articleFragment.getArticleID().trim().equals("a16")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a17")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("a18")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v13")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen4/EN");
                }else if(articleFragment.getArticleID().trim().equals("v14")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen5/EN");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q07")){
                // q07 is the last question handled: a19 and a20 are screens 1 and 2, v15 and v16
                // screens 3 and 4.
                if(articleFragment.getArticleID().trim().equals("a19")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen1/EN");
                }else if(articleFragment.getArticleID().trim().equals("a20")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen2/EN");
                }else if(articleFragment.getArticleID().trim().equals("v15")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen3/EN");
                }else if(articleFragment.getArticleID().trim().equals("v16")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen4/EN");
                }
            }
        }else{
            // Same table as the English branch: each pair reaches the same topic and screen number
            // with the SP suffix, for example q05 with v11 sends visiting/screen5/SP.
            if(articleFragment.getQuestionID().trim().equals("q01")){
                if(articleFragment.getArticleID().trim().equals("a1")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a2")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("a3")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v1")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/feelsecure/screen4/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q02")){
                if(articleFragment.getArticleID().trim().equals("a4")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a5")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("a6")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("a7")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen4/SP");
                }else if(articleFragment.getArticleID().trim().equals("v2")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen5/SP");
                }else if(articleFragment.getArticleID().trim().equals("v3")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen6/SP");
                }else if(articleFragment.getArticleID().trim().equals("v4")){
                    // Seventh and last q02 branch: v4 sends bigemotions/screen7/SP, the highest
                    // screen number in either table.
                    AnalyticsHelper.sendView(activity, "incarceration/parents/bigemotions/screen7/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q03")){
                if(articleFragment.getArticleID().trim().equals("a8")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a10")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("v5")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v6")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/talkinghonestly/screen4/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q04")){
                if(articleFragment.getArticleID().trim().equals("a11")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a12")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("v7")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v8")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen4/SP");
                }else if(articleFragment.getArticleID().trim().equals("v9")){
                    // v9 is the fifth q04 page in Spanish as in English, reported as
                    // answeringquestions/screen5/SP.
                    AnalyticsHelper.sendView(activity, "incarceration/parents/answeringquestions/screen5/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q05")){
                if(articleFragment.getArticleID().trim().equals("a13")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a14")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("a15")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v10")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen4/SP");
                }else if(articleFragment.getArticleID().trim().equals("v11")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen5/SP");
                }else if(articleFragment.getArticleID().trim().equals("v12")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/visiting/screen6/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q06")){
                if(articleFragment.getArticleID().trim().equals("a16")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a17")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("a18")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v13")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen4/SP");
                }else if(articleFragment.getArticleID().trim().equals("v14")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/stayingconnected/screen5/SP");
                }
            }else if(articleFragment.getQuestionID().trim().equals("q07")){
                if(articleFragment.getArticleID().trim().equals("a19")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen1/SP");
                }else if(articleFragment.getArticleID().trim().equals("a20")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen2/SP");
                }else if(articleFragment.getArticleID().trim().equals("v15")){
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen3/SP");
                }else if(articleFragment.getArticleID().trim().equals("v16")){
                    // Last entry of the Spanish table: a non-English session on q07 with v16 sends
                    // managingstress/screen4/SP.
                    AnalyticsHelper.sendView(activity, "incarceration/parents/managingstress/screen4/SP");
                }
            }
        }

    }

    /** Sends the analytics event for a click on the video of the current article
     *
     */
    static void sendVideoClick(Activity activity) {
        JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.article_pager);
        ArticlePagerAdapter adapter=(ArticlePagerAdapter) pager.getAdapter();
        ArticleFragment articleFragment = adapter.getRegisteredFragment(pager.getCurrentItem());
        // There is no null check here, so a fragment must be registered for the current page when
        // this runs, since its IDs are read directly.
        if(articleFragment.getQuestionID().trim().equals("q01")){
            // Only question q01 with video v1 produces an event; clicks on any other video send
            // nothing, and the event strings do not depend on the language setting.
            if(articleFragment.getArticleID().trim().equals("v1")){
                // Sent on every matching call, so repeated clicks on the same thumbnail each
                // produce an event with the fixed strings content, videoclick and feelsecurevideo.
                AnalyticsHelper.sendEvent(activity,"content","videoclick","feelsecurevideo");
            }
        }
    }
}
