/*
 * Static helpers. md5 and md5ByFile each take a new MessageDigest from createDigest, feed it the
 * bytes and turn the digest into text with toHex. isInternetEnabled asks the connectivity system
 * service for the active network.
 */
package com.landano.hpsps.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hashes as lower-case hex, and whether the device is online.
 */
public class Utils {

    private static final String MD5 = "MD5";
    /**
     * Maps a nibble value 0 to 15 to its lower-case hex digit.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Utils() {}

    /**
     * MD5 of the UTF-8 bytes of the text, for example "" gives "d41d8cd98f00b204e9800998ecf8427e".
     */
    @NonNull
    public static String md5(@NonNull String text) {
        return toHex(createDigest().digest(text.getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * MD5 of the file's bytes, or null when the file cannot be read.
     */
    @Nullable
    public static String md5ByFile(@NonNull String filePath) {
        // A new digest for each call, because a MessageDigest keeps its running state between
        // updates.
        MessageDigest digest = createDigest();
        byte[] buffer = new byte[8192];
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the first read bytes are fed, since the last chunk can fill less than the
                // buffer.
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            // A missing or unreadable file gives null. The partly fed digest is then dropped.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isInternetEnabled(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager counts as offline rather than throwing.
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(MD5);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        // Two hex digits per byte, so an MD5 digest of 16 bytes gives 32 characters.
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends a negative byte, so & 0xf keeps only the high nibble: byte
            // 0xd4 (-44) gives index 13, 'd', here and 4 on the next line.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
