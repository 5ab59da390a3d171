package app.ui;

import android.view.View;

import live.onlyp.hypersonic.ExoPlayerActivity;
import text.ByteStringDecoder;

/** Prints a decoded string to standard output. */
public final class PrintDecodedClickListener implements android.view.View.OnClickListener {
    public static final PrintDecodedClickListener INSTANCE = new PrintDecodedClickListener();

    public PrintDecodedClickListener() {
    }

    @Override
    public final void onClick(View view) {
        String str = ExoPlayerActivity.extraStreamId;
        System.out.println(ByteStringDecoder.decode(new byte[]{}));
    }
}
