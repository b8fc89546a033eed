/*
 * Reads and writes whole text files by name under getFilesDir, using the default charset both
 * ways; any read error gives null, and write errors are only logged.
 */
package com.ralterel.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Text files in the app's private folder; reading one that is missing gives null. */
public final class FileStore {
    public static String readFile(Context context, String name) {
        try {
            return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFile(Context context, String name, String text) {
        try {
            // Files.write truncates an existing file, so each write replaces the whole content.
            Files.write(new File(context.getFilesDir(), name).toPath(), text.getBytes());
        } catch (IOException e) {
            Logger.log("FileStore", name + ": " + e);
        }
    }
}
