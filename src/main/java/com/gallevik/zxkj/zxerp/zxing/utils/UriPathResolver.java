/*
 * Resolves a Uri in stages, each falling through to the next: scheme checks, then a document
 * lookup or a data-column lookup, then copying the bytes into the cache directory. Lookups that
 * throw are caught and count as no path, so the copy is always the last resort for content Uris.
 * Any other scheme gives null at once. Cursors and streams opened along the way are closed in
 * finally blocks.
 */
package com.gallevik.zxkj.zxerp.zxing.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked picture's Uri into a file path: file:// Uris give their path; content:// Uris
 * (documents, media store, other providers) give the media store's data column, and when a provider
 * has none, the content is copied into the cache folder and that copy's path is given. Null when
 * nothing works.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path and its path is returned as it
        // is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Schemes other than file and content give null without trying the copy.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                path = documentPath(context, uri);
            } else {
                path = dataColumn(context, uri, null, null);
            }
        } catch (RuntimeException e) {
            // Runtime errors thrown by a provider fall through to the copy instead of ending the
            // lookup.
            path = null;
        }
        // The copy runs only when every lookup gave null, so files that have a path on disk are
        // read where they are.
        return path != null ? path : copyToCache(context, uri);
    }

    /** The same as getPath. */
    public static String resolvePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private static String documentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // Document ids have the form type:rest, and the limit of 2 keeps any later colons inside
        // rest; for example, "image:42" gives "image" and "42".
        String[] parts = docId.split(":", 2);
        if ("com.android.externalstorage.documents".equals(authority)) {
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                // Only the primary volume is resolved; other volumes give null here and end up
                // copied by getPath.
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            // A "raw:" id already holds the file path after its prefix.
            if (parts.length == 2 && "raw".equals(parts[0])) {
                return parts[1];
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return dataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority) && parts.length == 2) {
            Uri contentUri;
            if ("image".equals(parts[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(parts[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(parts[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // The part after the colon selects one row of the matching media table; for example,
            // "image:42" queries images with _id 42.
            return dataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
        }
        // Documents from any other provider are queried for the data column directly.
        return dataColumn(context, uri, null, null);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the data column is asked for; an empty result gives null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider lacks the column, which gives null
                // instead of an exception.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null; in that case null is returned before any file is
            // created.
            if (in == null) {
                return null;
            }
            String name = uri.getLastPathSegment();
            if (name == null || name.length() == 0) {
                name = "picked";
            }
            // The Uri's hash keeps two picks with the same last segment from sharing a file, and
            // every character other than a letter, digit, dot, underscore or dash becomes an
            // underscore, so "a b.jpg" becomes "a_b.jpg". Picking the same Uri again overwrites
            // its earlier copy.
            File file = new File(context.getCacheDir(), "uri_" + Math.abs(uri.toString().hashCode()) + "_"
                    + name.replaceAll("[^A-Za-z0-9._-]", "_"));
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the loop also stops if read returns 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The copy stays in the cache directory; nothing here deletes it.
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // Both streams are closed on every exit, including early returns and failures.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }
}
