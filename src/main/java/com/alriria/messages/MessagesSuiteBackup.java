package com.alriria.messages;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.BackupTask;
import unnamed.MultiActionTask;

/**
 * The suite's way into this app's messages. Reading "complete" gives the backup JSON, reading
 * "portable" the plain export; writing "part" hands over a suite part to restore, whose outcome
 * the suite then polls with call("import_result") until "result" is set.
 */
public final class MessagesSuiteBackup extends ContentProvider {

    /** The text of the last import; null while one runs or before any. */
    public volatile String statusMessage;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getLastPathSegment();
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The work runs on its own thread; the suite reads or writes the other end meanwhile.
        if ("part".equals(path) && mode.contains("w")) {
            statusMessage = null;
            MultiActionTask restore = new MultiActionTask(this, pipe[0], (byte) 12);
            new Thread(restore::invoke, "suite-restore").start();
            return pipe[1];
        }
        if ("complete".equals(path) || "portable".equals(path)) {
            BackupTask export = new BackupTask(pipe[1], this, "portable".equals(path));
            new Thread(export::invoke, "suite-export").start();
            return pipe[0];
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"import_result".equals(method)) return null;
        Bundle result = new Bundle();
        String status = statusMessage;
        if (status != null) result.putString("result", status);
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
