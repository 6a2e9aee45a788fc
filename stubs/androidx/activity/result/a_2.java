package androidx.activity.result;

import android.content.Intent;

/** Stand-in: AndroidX's ActivityResult under its shrunk name: the result code and its intent. */
public final class a_2 {
    private final Intent data;
    private final int resultCode;

    public a_2(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
