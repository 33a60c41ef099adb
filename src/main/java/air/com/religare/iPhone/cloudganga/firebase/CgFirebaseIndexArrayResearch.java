package air.com.religare.iPhone.cloudganga.firebase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.List;

/**
 * CgFirebaseIndexArray for research calls and net positions, whose keys may carry a suffix after
 * "&amp;" (one scrip under several calls or products, e.g. "5-100&amp;A" and "5-100&amp;B"). A key's
 * data is that of the scrip before the "&amp;", so such keys share one row, keyed by the bare scrip
 * key ("5-100"). When keyList is given, only the keys in it are taken (the personalised research
 * list); null takes every key.
 */
public class CgFirebaseIndexArrayResearch<T> extends CgFirebaseIndexArray<T> {

    private final List<String> keyList;

    public CgFirebaseIndexArrayResearch(@NonNull Query keyRef, @NonNull DatabaseReference dataRef,
                                        @Nullable List<String> keyList, @NonNull SnapshotParser<T> parser) {
        super(keyRef, dataRef, parser);
        this.keyList = keyList;
    }

    @Override
    protected boolean accepts(String key) {
        return keyList == null || keyList.contains(key);
    }

    @Override
    protected String dataKey(String key) {
        return key.split("&")[0];
    }
}
