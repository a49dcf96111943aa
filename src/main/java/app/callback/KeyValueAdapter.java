/*
 * Groups more mode-selected callbacks: reading a key/value JSON object into a CustomAttribute,
 * pulling a nullable long from a Cursor, and ranking media codecs by name. It also rebuilds thumb
 * ratings, live configurations, track groups or track selection overrides from a Bundle, and
 * forwards decoder initialization to a Task. Only fromBundle and invoke branch on mode; the other
 * methods act the same for every instance.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import collect.ImmutableCollection;
import collect.ImmutableMap;
import collect.RegularImmutableList;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import report.CustomAttribute;
import serialization.JsonSupport;
import source.TrackGroup;
import tasks.Task;
import trackselection.TrackSelectionOverrides;
import util.Assertions;
import util.BundleableUtil;
import util.CancelBookingDialog;
import util.Consumer;
import util.Dispatcher;

public final class KeyValueAdapter implements EventStore.Function, Bundleable.Creator,
		Consumer,
		ExtractorsFactory, MediaCodecUtil.ScoreProvider, JsonSupport.Deserializer, com.google.android.material.tabs.d_2.b_2,
		Dispatcher.Listener {
	// Selects which of the bundled callbacks this instance performs.
	public final int mode;

	public KeyValueAdapter(int mode) {
		this.mode = mode;
	}

	/**
	 * Both fields are collected before anything is checked, so a single exception can report every
	 * missing property.
	 */
	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		String nextName;
		jsonReader.beginObject();
		String str = null;
		String str2 = null;
		while (jsonReader.hasNext()) {
			nextName = jsonReader.nextName();
			switch (nextName) {
				case "key":
					str = jsonReader.nextString();
					if (str == null) {
						throw new NullPointerException("Null key");
					}
					break;

				case "value":
					str2 = jsonReader.nextString();
					if (str2 == null) {
						throw new NullPointerException("Null value");
					}
					break;

				default:
					jsonReader.skipValue();
					break;
			}
		}
		jsonReader.endObject();

		// Each missing name is appended to a suffix. With neither field present the suffix becomes
		// " key value" and the message reads "Missing required properties: key value". With both
		// present the suffix stays empty and the attribute is built.
		nextName = (str == null) ? " key" : "";
		if (str2 == null) {
			nextName = nextName.concat(" value");
		}

		if (!nextName.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(nextName));
		} else {
			return new CustomAttribute(str, str2);
		}
	}

	@Override
	public void accept(Object o) {
		com.google.android.exoplayer2.drm.c_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) o;
		dispatcher.c();
	}

	@Override
	public Object apply(Object object) {
		// When the cursor is exhausted this returns null rather than the 0 that ComponentFactory
		// returns, so callers can tell a missing row from a stored zero.
		Cursor cursor = (Cursor) object;
		return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
	}

	public Extractor[] createExtractors() {
		Extractor[] extractors = new Extractor[1];
		extractors[0] = new w8.w_2();
		return extractors;
	}

	/**
	 * Names starting with OMX.google or c2.android score 1. Below SDK 26 the exact name
	 * OMX.MTK.AUDIO.DECODER.RAW scores -1, and every other codec scores 0; for example,
	 * c2.android.aac.decoder gives 1 on any SDK.
	 */
	@Override
	public int getScore(Object object) {
		MediaCodecInfo codecInfo = (MediaCodecInfo) object;
		String str = codecInfo.name;
		return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1
				: (CancelBookingDialog.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
	}

	@Override
	public Bundleable fromBundle(Bundle bundle) {
		switch (this.mode) {
			// The stored rating type must be 3. A rated bundle restores thumbs up or down from key
			// "2", while an unrated one uses the no-argument constructor and ignores that key.
			case 3:
				int intValue = bundle.getInt(Integer.toString(0, 36), -1);
				Assertions.checkArgument(intValue == 3);
				boolean isRated = bundle.getBoolean(Integer.toString(1, 36), false);
				boolean isThumbsUp = bundle.getBoolean(Integer.toString(2, 36), false);
				return isRated ? new ThumbRating(isThumbsUp) : new ThumbRating();
			// Mode 1 leaves the switch and builds the LiveConfiguration after it.
			case 1:
				break;
			// A missing format list gives an empty TrackGroup instead of failing.
			case 8:
				BundleCreator formatCreator = Format.CREATOR;
				ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
				ImmutableCollection emptyFormats = RegularImmutableList.EMPTY;
				ImmutableCollection formats = formatBundles != null
						? BundleableUtil.fromBundleList(formatCreator, formatBundles) : emptyFormats;
				return new TrackGroup((Format[]) formats.toArray(new Format[0]));
			// Other modes rebuild the override list from key "0", treating a missing list as
			// empty, and put each override into the map under its track group.
			default:
				BundleCreator overrideCreator = TrackSelectionOverrides.TrackSelectionOverride.CREATOR;
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
				RegularImmutableList overrides = RegularImmutableList.EMPTY;
				if (parcelableArrayList != null) {
					overrides = BundleableUtil.fromBundleList(overrideCreator, parcelableArrayList);
				}
				ImmutableMap.Builder builder = new ImmutableMap.Builder<>(4);

				for (int index = 0; index < overrides.size; index++) {
					TrackSelectionOverrides.TrackSelectionOverride override =
							(TrackSelectionOverrides.TrackSelectionOverride) overrides.get(index);
					builder.put(override.trackGroup, override);
				}
				return new TrackSelectionOverrides(builder.build());
		}
		// Each of the five values has a default when absent: the three longs default to
		// -9223372036854775807, and the two floats to -3.4028235E38, which is -Float.MAX_VALUE.
		return new MediaItem.LiveConfiguration(
				bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
				bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
				bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
				bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
				bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
	}

	@Override
	public Extractor[] createExtractors(Uri uri, Map map) {
		return createExtractors();
	}

	@Override
	public final void i(TabLayout.f_2 tab) {
		tab.a("");
	}

	@Override
	public void invoke(Object object) {
		Task task = (Task) object;
		// Mode 0 reports the first decoder and any other mode the second; in both cases the two
		// specific notifications come before the shared onDecoderInitialized call.
		switch (this.mode) {
			case 0:
				task.onFirstDecoderInitialized();
				task.onFirstDecoderInitializedWithTimestamp();
				task.onDecoderInitialized();
				return;
			default:
				task.onSecondDecoderInitialized();
				task.onSecondDecoderInitializedWithTimestamp();
				task.onDecoderInitialized();
				return;
		}
	}

	/**
	 * Only mode is kept; the listener, name and times are not stored.
	 */
	public KeyValueAdapter(Task.Listener listener, String name, long timestampMs, long durationMs, int mode) {
		this.mode = mode;
	}
}
