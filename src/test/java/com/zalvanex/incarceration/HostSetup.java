package com.zalvanex.incarceration;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The host's set-up that every run needs (the start and all tests): Robolectric's MediaPlayer
 * knows no clip until it is told its length, so each raw clip's real length is read from its WAV
 * header.
 */
public class HostSetup {

	public static void install() {
		ShadowMediaPlayer.setMediaInfoProvider(HostSetup::mediaInfo);
	}

	/** MediaPlayer.create(context, R.raw.x) sets the source "android.resource://package/id". */
	static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource dataSource) {
		String source = ReflectionHelpers.getField(dataSource, "dataSource");
		if (!source.startsWith("android.resource://")) {
			return null;
		}
		int id = Integer.parseInt(source.substring(source.lastIndexOf('/') + 1));
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		try (DataInputStream in = new DataInputStream(resources.openRawResource(id))) {
			byte[] header = new byte[44];
			in.readFully(header);
			int byteRate = littleEndian(header, 28);
			int dataSize = littleEndian(header, 40);
			return new ShadowMediaPlayer.MediaInfo((int) (dataSize * 1000L / byteRate), 0);
		} catch (IOException e) {
			throw new IllegalStateException("clip " + source + " can't be read", e);
		}
	}

	private static int littleEndian(byte[] b, int at) {
		return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
	}
}
