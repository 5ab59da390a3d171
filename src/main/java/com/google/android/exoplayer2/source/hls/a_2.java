package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Wraps upstream source a and decrypts its bytes with AES-CBC using key b and IV c; open must
 * run before read.
 */
public class a_2 implements DataSource {
    public CipherInputStream d;
    public final DataSource a;
    public final byte[] b;
    public final byte[] c;

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            // Cipher setup failures are rethrown unchecked, not as IOException.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException exception) {
            throw new RuntimeException(exception);
        }
        final SecretKeySpec secretKeySpec = new SecretKeySpec(b, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(c);
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException exception) {
            throw new RuntimeException(exception);
        }
        DataSourceInputStream dataSource = new DataSourceInputStream(a, dataSpec);
        d = new CipherInputStream(dataSource, cipher);
        // Open the upstream source once.
        dataSource.open();
        // Returns -1 instead of a length, because PKCS7 padding makes the decrypted size differ
        // from the upstream size.
        return -1L;
    }

    @Override
    public final Uri getUri() {
        return a.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return a.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        a.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Objects.requireNonNull(d);
        int bytesRead = d.read(buffer, offset, length);
        // Any negative count is reported as -1 for end of stream.
        return bytesRead < 0 ? -1 : bytesRead;
    }

    public a_2(DataSource dataSource, byte[] encryptionKey, byte[] encryptionIv) {
        a = dataSource;
        this.b = encryptionKey;
        this.c = encryptionIv;
    }

    @Override
    public void close() throws IOException {
        // Upstream is closed only if open has run; clearing d first makes a second close do nothing.
        if (d != null) {
            d = null;
            a.close();
        }
    }

}
