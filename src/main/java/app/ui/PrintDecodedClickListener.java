/*
 * Click handler that ignores the clicked view and prints the result of ByteStringDecoder.decode on
 * an empty byte array to standard output. INSTANCE is a shared instance.
 */
package app.ui;

import android.view.View;

import live.onlyp.hypersonic.ExoPlayerActivity;
import strings.ByteStringDecoder;

/** Prints a decoded string to standard output. */
public final class PrintDecodedClickListener implements android.view.View.OnClickListener {
    public static final PrintDecodedClickListener INSTANCE = new PrintDecodedClickListener();

    public PrintDecodedClickListener() {
    }

    @Override
    public final void onClick(View view) {
        System.out.println(ByteStringDecoder.decode(new byte[]{}));
    }
}
