/*
 * Gathers several unrelated callbacks in one class, with the constructor's type value choosing
 * which Bundle layout fromBundle reads. decode turns a JSON object into a FileEntry, apply lists
 * transport contexts that have events, accept releases an item's compacted field, and evaluate
 * always returns false.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.x_2;

import app.torviren.Strings;

import app.callback.CursorMapper;
import app.callback.TransportDatabase;

import app.encoding.Encoding;

import app.listener.Listener;

import app.source.TrackGroupInfo;
import app.source.BookingDetailViewHolder;

import app.files.FileEntry;

import java.io.IOException;
import java.util.List;

import app.common.ArrayUtil;

import app.codec.JsonCodec;

import app.json.JsonCodecs;

import app.util.Bundles;
import app.util.Checks;
import app.util.Consumer;

public final class BundleCreator implements TransportDatabase.Callback, Bundleable.Creator, Listener.Callback, Consumer, JsonCodecs.Decoder {
	/**
	 * In fromBundle, 3 and 5 pick their own layouts and any other value takes the default branch;
	 * the other methods ignore it.
	 */
	public final int type;

	public BundleCreator(int i) {
		this.type = i;
	}

	@Override // app.json.JsonCodecs.Decoder
	public final Object decode(JsonReader jsonReader) throws IOException {
		JsonCodec jsonCodec = JsonCodecs.DEFAULT;
		jsonReader.beginObject();
		String str = null;
		byte[] bytes = null;
		while (jsonReader.hasNext()) {
			String nextName = jsonReader.nextName();
			nextName.getClass();
			if (nextName.equals("filename")) {
				String value = jsonReader.nextString();
				if (value == null) {
					throw new NullPointerException("Null filename");
				}
				str = value;
			} else if (!nextName.equals("contents")) {
				jsonReader.skipValue();
			} else {
				bytes = Base64.decode(jsonReader.nextString(), 2);
				if (bytes == null) {
					throw new NullPointerException("Null contents");
				}
			}
		}
		jsonReader.endObject();
		// Collects each absent key so the error names all of them, e.g. with neither key seen the
		// message is "Missing required properties: filename contents".
		String missing = "";
		if (str == null) {
			missing = missing.concat(" filename");
		}
		if (bytes == null) {
			missing = missing.concat(" contents");
		}
		if (missing.isEmpty()) {
			return new FileEntry(str, bytes);
		}
		throw new IllegalStateException("Missing required properties:".concat(missing));
	}

	@Override // com.google.android.exoplayer2.Bundleable.Creator
	public final Bundleable fromBundle(Bundle bundle) {
		switch (this.type) {
			case 3:
				p_2.b_2.a_2 builder = new p_2.b_2.a_2();
				p_2.b_2 defaults = p_2.b_2.B;
				// Keys are field indices written in base 36, so 0 becomes "0"; an absent start
				// defaults to 0 and a negative one fails the check.
				long start = bundle.getLong(Integer.toString(0, 36), 0L);
				Checks.checkArgument(start >= 0L);
				builder.a = start;
				// Long.MIN_VALUE marks an absent end and is the only negative value accepted.
				long end = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
				Checks.checkArgument(end == Long.MIN_VALUE || end >= 0L);
				builder.b = end;
				builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
				builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
				builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
				return new p_2.c_2(builder);

			case 5:
				// The value under key "0" picks which creator rebuilds the whole bundle; it is -1
				// when absent, and that, like any value outside 0 to 3, throws.
				int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
				x_2 rating;
				switch (ratingType) {
					case 0:
						rating = (x_2) n_2.z.fromBundle(bundle);
						break;
					case 1:
						rating = (x_2) t_2.y.fromBundle(bundle);
						break;
					case 2:
						rating = (x_2) a0_2.z.fromBundle(bundle);
						break;
					case 3:
						rating = (x_2) c0_2.z.fromBundle(bundle);
						break;
					default:
						throw new IllegalArgumentException(Strings.format(44, "Encountered unknown rating type: ", ratingType));
				}
				return rating;

			default:
				// getClass throws a NullPointerException at once if the nested bundle under "0"
				// yields null.
				TrackGroupInfo group = (TrackGroupInfo) Bundles.read(TrackGroupInfo.CREATOR, bundle.getBundle(Integer.toString(0, 36)));
				group.getClass();
				int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
				int length = group.length;
				// Zero-filled arrays of the group's length serve as fallbacks for the support and
				// flag arrays, e.g. length 3 gives {0,0,0} and {false,false,false}; selected
				// defaults to -1.
				int[] supports = (int[]) ArrayUtil.orDefault(intArray, new int[length]);
				int selected = bundle.getInt(Integer.toString(2, 36), -1);
				boolean[] flags = (boolean[]) ArrayUtil.orDefault(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[length]);
				return new e0_2.a_2(group, supports, selected, flags);
		}
	}

	@Override // app.callback.TransportDatabase.Callback
	public final Object apply(Object obj) {
		SQLiteDatabase database = (SQLiteDatabase) obj;
		Encoding encoding = TransportDatabase.INSTANCE;
		// The join keeps only contexts referenced by at least one event, and distinct returns each
		// such context once.
		return (List) TransportDatabase.mapCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(1));
	}

	@Override // app.util.Consumer
	public final void accept(Object obj) {
		((BookingDetailViewHolder.Item) obj).compacted.release();
	}

	@Override // app.listener.Listener.Callback
	public final boolean evaluate(int value0, int value1, int value2, int value3, int value4) {
		return false;
	}
}
