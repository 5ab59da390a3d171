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

import m3.m_2;
import m3.o_2;
import m3.p_2;
import m3.w0_2;

/**
 * Wraps upstream source a and decrypts its bytes with AES-CBC using key b and IV c; g must run
 * before read.
 */
public class a_2 implements m_2 {
    public CipherInputStream d;
    public final m_2 a;
    public final byte[] b;
    public final byte[] c;

    @Override
    public final long g(p_2 dataSpec) throws IOException {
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
        o_2 dataSource = new o_2(a, dataSpec);
        d = new CipherInputStream(dataSource, cipher);
        // Open the upstream source once.
        if (!dataSource.d) {
            dataSource.a.g(dataSource.b);
            dataSource.d = true;
        }
        // Returns -1 instead of a length, because PKCS7 padding makes the decrypted size differ
        // from the upstream size.
        return -1L;
    }

    @Override
    public final Uri i() {
        return a.i();
    }

    @Override
    public final Map d() {
        return a.d();
    }

    @Override
    public final void l(w0_2 transferListener) {
        Objects.requireNonNull(transferListener);
        a.l(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Objects.requireNonNull(d);
        int bytesRead = d.read(buffer, offset, length);
        // Any negative count is reported as -1 for end of stream.
        return bytesRead < 0 ? -1 : bytesRead;
    }

    public a_2(m_2 dataSource, byte[] encryptionKey, byte[] encryptionIv) {
        a = dataSource;
        this.b = encryptionKey;
        this.c = encryptionIv;
    }

    @Override
    public void close() throws IOException {
        // Upstream is closed only if g has run; clearing d first makes a second close do nothing.
        if (d != null) {
            d = null;
            a.close();
        }
    }

}
