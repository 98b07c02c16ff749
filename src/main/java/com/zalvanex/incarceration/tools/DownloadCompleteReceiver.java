/*
 * Reacts to the system's download-complete broadcast. It looks up the finished download by id and
 * keeps only rows whose local URI contains "incarceration". On success it renames the file in its
 * eng or esp folder under Downloads/incarceration by appending "_downloaded". DownloadHelper
 * supplies the manager and the ownership check, and the cursor is closed once the checks are done.
 */
package com.zalvanex.incarceration.tools;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            DownloadManager.Query query = new DownloadManager.Query();
            // If the extra is missing, the id defaults to 0 and the query filters on that value.
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            query.setFilterById(downloadId);
            DownloadManager dm = DownloadHelper.getDownloadManager(context);
            Cursor c = dm.query(query);
            // isOurDownload moves the cursor to its first row. An empty result, such as an unknown
            // id, returns false, and then nothing is renamed.
            if (DownloadHelper.isOurDownload(c)) {
                if (c.moveToFirst()) {
                    // The status column is looked up by name, so the column order of the query
                    // result does not matter.
                    int columnIndex = c
                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);
                    if (DownloadManager.STATUS_SUCCESSFUL == status) { // Our
                                                                       // download
                                                                       // has
                                                                       // finished.
                        String filename = c
                                .getString(c
                                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        String localUri = filename;
                        // Only the last path segment is kept, e.g. a local URI ending in
                        // "/incarceration/eng/clip.mp4" gives "clip.mp4". localUri keeps the full
                        // value for the folder tests below.
                        filename = filename.substring(
                                filename.lastIndexOf('/') + 1,
                                filename.length());
                        
                        // The same name is looked for in both language folders; the full URI
                        // decides which one belongs to this download.
                        File eng = new File(Environment
                                .getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS)
                                .getPath()
                                + "/incarceration/eng/"
                                + filename);
                        
                        File esp = new File(Environment
                                .getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS)
                                .getPath()
                                + "/incarceration/esp/"
                                + filename);
                        
                        // Only the copy in the folder this download was saved to is renamed.
                        if (eng.isFile() && localUri.contains("/incarceration/eng/")) {
                        	// The suffix goes after the extension, so "clip.mp4" becomes
                        	// "clip.mp4_downloaded" in the same folder.
                        	File newfile = new File(Environment
                                    .getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS)
                                    .getPath()
                                    + "/incarceration/eng/"
                                    + filename + "_downloaded");
                        	eng.renameTo(newfile);
                        	eng.delete();
                        }
                        
                        if (esp.isFile() && localUri.contains("/incarceration/esp/")) {
                        	File newfile = new File(Environment
                                    .getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS)
                                    .getPath()
                                    + "/incarceration/esp/"
                                    + filename + "_downloaded");
                        	esp.renameTo(newfile);
                        	esp.delete();
                        }
                    }
                }
            }
            // Closed whether or not the row matched; a null cursor is skipped.
            if (c != null) c.close();
        }
    }
    
}
