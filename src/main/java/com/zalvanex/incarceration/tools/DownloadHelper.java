/*
 * Small DownloadManager utilities: fetch the system service, test by its local URI whether a
 * queried row belongs to this app, and check whether a file is still queued.
 */
package com.zalvanex.incarceration.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

public class DownloadHelper {
    public static DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Advances the cursor to its first row as a side effect and checks only that row.
     */
    public static boolean isOurDownload(Cursor c) {
        if (c.moveToFirst()) {
            String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            return filename.contains("incarceration");
        }
        return false;
    }
    
    public static boolean isDownloadPending(Activity activity, String filename) {
    	DownloadManager downloadManager = getDownloadManager(activity);
    	DownloadManager.Query query = new DownloadManager.Query();
    	// The status flags are OR-ed, so one query returns pending, running and paused downloads
    	// together.
    	query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
    			| DownloadManager.STATUS_PAUSED);
    	Cursor c = downloadManager.query(query);
    	try {
    		while (c != null && c.moveToNext()) {
    			String temp = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
    			// A substring match, so any unfinished download whose local URI contains filename
    			// counts.
    			if (temp.contains(filename)) {
    				return true;
    			}
    		}
    	} finally {
    		if (c != null) {
    			c.close();
    		}
    	}
    	return false;
    }
    
}
