// Stand-in for media3's Subtitle: cues that change at a sorted list of event times (in us).
package androidx.media3.extractor.text;

import androidx.media3.common.text.Cue;
import java.util.List;

public interface Subtitle {
    /** Index of the first event time after timeUs, or -1 (C.INDEX_UNSET) when there is none. */
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    /** The cues shown at timeUs. */
    List<Cue> getCues(long timeUs);
}
