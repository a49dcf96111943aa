/*
 * Bundles several unrelated callbacks behind one class, with the int given to the constructor
 * choosing the branch that a shared interface method takes. read turns a JSON object into a
 * BinaryImage. fromBundle rebuilds star ratings, timeline periods, ad playback states or track
 * selection parameters from Bundle keys. apply either reads one long from a Cursor or encodes a
 * CrashReport as UTF-8 JSON bytes, and invoke forwards to Task callbacks. apply, fromBundle and
 * invoke all read the same mode, so one instance serves one purpose, and a mode with no matching
 * case takes each method's default branch.
 */
package app.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import ads.AdPlaybackState;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import json.encoding.JsonDataEncoder;
import libraryversion.LibraryComponents;
import report.BinaryImage;
import report.CrashReport;
import serialization.JsonSupport;
import tasks.Task;
import trackselection.TrackSelectionParameters;
import transport.Transformer;
import util.Assertions;
import util.Consumer;
import util.Dispatcher;
import w8.c0_2;

public final class ComponentFactory
        implements
        EventStore.Function,
        Bundleable.Creator,
        Consumer,
        ExtractorsFactory,
        LibraryComponents.VersionNameProvider,
        JsonSupport.Deserializer,
        Transformer,
        com.google.android.material.tabs.d_2.b_2,
        Dispatcher.Listener {
    // Selects which of the bundled callbacks this instance performs.
    public final int mode;

    /**
     * Only the mode is stored, so the behaviour is fixed at construction and another branch needs
     * another instance.
     */
    public ComponentFactory(int mode) {
        this.mode = mode;
    }

    /**
     * Reads one JSON object field by field into a BinaryImage builder. Keys other than the four
     * known ones are passed over with skipValue, so extra fields do not stop parsing, and build()
     * runs only after endObject has consumed the closing brace.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    // A null name is rejected at once with a NullPointerException whose message
                    // names the field.
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = nextString;
                    break;
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded, and its decoded bytes become a String using
                    // CrashReport.UTF_8 as the charset.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void accept(Object object) {
        int currentMode = this.mode;
        com.google.android.exoplayer2.drm.c_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) object;
        // Case 0 and default share one body, so every mode reaches the same call.
        switch (currentMode) {
            case 0:
            default:
                dispatcher.b();
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            // Mode 0 returns the first column of the next cursor row as a Long, or 0 when no row
            // remains; the cursor is not closed here.
            case 0:
                Cursor cursor = (Cursor) object;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            // Any other mode serializes the CrashReport into a StringWriter with the shared
            // JsonSupport encoder and returns that text as UTF-8 bytes. If encoding throws an
            // IOException, the result holds only what was written before the failure.
            default:
                CrashReport report = (CrashReport) object;
                JsonDataEncoder jsonDataEncoder = JsonSupport.ENCODER;
                StringWriter stringWriter = new StringWriter();
                try {
                    jsonDataEncoder.encode(stringWriter, report);
                } catch (IOException ignored) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * Builds a new array and extractor on each call, so two callers never share an extractor
     * instance.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[] { new c0_2() };
    }

    @Override
    public final String provideVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so an older device or a missing
        // ApplicationInfo yields an empty string; otherwise a minimum SDK of 21 gives "21".
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int flag = 0;
        switch (this.mode) {
            // Integer.toString(n, 36) builds the bundle keys, so fields 0, 1 and 2 are stored
            // under "0", "1" and "2". The rating type must equal 2; an absent type reads as -1 and
            // fails checkArgument like any other value.
            case 1:
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 2) {
                    flag = 1;
                }
                Assertions.checkArgument(flag != 0);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                // A star value of -1, which is also the default when the key is absent, gives an
                // unrated StarRating that holds only maxStars (default 5).
                float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                return starRating == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
            case 2:
                // Rebuilds a Timeline.Period from keys "0" to "4". The first two arguments to set
                // are null, and a missing ad state bundle falls back to AdPlaybackState.NONE.
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                long durationUs = bundle.getLong(Integer.toString(1, 36), -9_223_372_036_854_775_807L);
                long positionInWindowUs = bundle.getLong(Integer.toString(2, 36), 0);
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle adStateBundle = bundle.getBundle(Integer.toString(4, 36));
                AdPlaybackState adPlaybackState = adStateBundle != null
                        ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(adStateBundle) : AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            case 6:
                // A missing ad group list becomes an empty array; otherwise each stored Bundle is
                // converted in order, so list entry i becomes ad group i.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdPlaybackState.AdGroup[] adGroups;
                if (parcelableArrayList == null) {
                    adGroups = new AdPlaybackState.AdGroup[0];
                } else {
                    adGroups = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                        adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
                    }
                }
                // Key "2" defaults to 0, and key "3" defaults to the same -9223372036854775807
                // used for the period duration above.
                return new AdPlaybackState(adGroups, bundle.getLong(Integer.toString(2, 36), 0), bundle.getLong(Integer.toString(3, 36), -9_223_372_036_854_775_807L), bundle.getInt(Integer.toString(4, 36)));
            // Every mode without a case, including 0, hands the whole bundle to the
            // TrackSelectionParameters builder.
            default:
                TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(bundle);
                return new TrackSelectionParameters(builder);
        }
    }

    /**
     * The URI and map are ignored, so the result matches the no-argument overload.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final void i(TabLayout.f_2 tab) {
        tab.a("");
    }

    @Override
    public final void invoke(Object object) {
        // Mode 0 signals only onFlagChanged; every other mode calls onStatusChanged and then
        // onStatusUpdated, in that order.
        switch (this.mode) {
            case 0:
                ((Task) object).onFlagChanged();
                return;
            default:
                Task task = (Task) object;
                task.onStatusChanged();
                task.onStatusUpdated();
                return;
        }
    }

    /**
     * Only mode is kept from the arguments.
     */
    public ComponentFactory(Task.Listener listener, boolean value, int mode) {
        this.mode = mode;
    }
}
