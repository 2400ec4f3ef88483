/*
 * Keeps search history in a private file under getFilesDir: every change reads the whole list,
 * edits it in memory and rewrites the file with words joined by newlines; a missing or unreadable
 * file counts as no history.
 */
package com.app.youqu.utils.repository;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local search history: one word a line in a file of the app's, newest first.
 */
public class NewFileUtils {

    private static final String FILE_NAME = "search_history.txt";

    public static String[] readAllHistory(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return new String[0];
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read into one buffer sized from its length and then split on
            // newlines; String.split drops trailing empty strings.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            String text = new String(bytes, "UTF-8");
            return text.isEmpty() ? new String[0] : text.split("\n");
        } catch (IOException e) {
            return new String[0];
        }
    }

    /**
     * Puts the word first; an earlier entry of the same word goes.
     */
    public static void saveAllHistory(Context context, String word) {
        // Arrays.asList gives a fixed-size list, so it is copied before remove and add. Example:
        // [b, a, c] saved with "a" becomes [b, c], then [a, b, c].
        List<String> words = new ArrayList<>(Arrays.asList(readAllHistory(context)));
        words.remove(word);
        words.add(0, word);
        write(context, words);
    }

    public static void clearSingle(Context context, String word) {
        List<String> words = new ArrayList<>(Arrays.asList(readAllHistory(context)));
        // remove takes out only the first equal entry; a word that is not present leaves the list
        // unchanged, but the file is still rewritten.
        words.remove(word);
        write(context, words);
    }

    public static void clearHistory(Context context) {
        new File(context.getFilesDir(), FILE_NAME).delete();
    }

    private static void write(Context context, List<String> words) {
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(word);
        }
        // FileOutputStream truncates the old file; an empty list writes an empty file, which reads
        // back as no entries.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            out.write(builder.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
