/*
 * Stream helpers that read an InputStream fully into bytes or a UTF-8 string, and open an app
 * asset, turning IOException into RuntimeException except in readBytes.
 */
package io.streams;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static String readToString(InputStream inputStream) {
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(inputStream);
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 only at end of stream, so the loop copies every chunk, including
            // zero-length ones.
            while ((len = bis.read(buffer)) > -1) {
                byteOut.write(buffer, 0, len);
            }
            // Decoding once after all bytes are collected keeps a multi-byte UTF-8 character whole
            // even when it spans two 1024-byte reads.
            return new String(byteOut.toByteArray(), "UTF-8");
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        finally {
            // The buffered wrapper is closed in finally, which also closes the caller's stream,
            // whether reading succeeded or failed.
            try {
                if (bis != null) {
                    bis.close();
                }
            }
            catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unlike readToString, this leaves the stream open and lets IOException reach the caller.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) > -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * The returned stream must be closed by the caller, for example through readToString.
     */
    public static InputStream openAsset(Context context, String assetName) {
        try {
            return context.getAssets().open(assetName);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
