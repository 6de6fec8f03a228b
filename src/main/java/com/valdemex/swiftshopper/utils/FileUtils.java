/*
 * Maps file names to File objects in two subfolders of the app's internal files directory: one for
 * pictures and one for documents, named by the Environment constants. Every path lookup first
 * creates the subfolder with mkdirs, so the path can be written to straight away. The create
 * methods delete any existing file of that name and return a File that does not yet exist on disk.
 * copyImageTo combines createFileWithName with a byte copy so that an image ends up under the
 * pictures folder with its original name.
 */
package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String IMAGES_FOLDER =  Environment.DIRECTORY_PICTURES;
    private static final String DOCUMENTS_FOLDER = Environment.DIRECTORY_DOCUMENTS;

    public static File createDocumentWithName(Context context, String fileName) {
        // The result of delete is ignored. The returned File is only a path, and nothing exists at
        // it until the caller writes there.
        if (getDocumentFromName(context, fileName).exists()) {
            getDocumentFromName(context, fileName).delete();
        }
        File direct = context.getFilesDir();
        direct = new File(direct, DOCUMENTS_FOLDER);
        direct.mkdirs();
        return new File(direct, fileName);
    }

    public static File createFileWithName(Context context, String fileName) {
        if (doesFileExists(context, fileName)) {
            deleteFile(context, fileName);
        }
        File direct = context.getFilesDir();
        direct = new File(direct, IMAGES_FOLDER);
        direct.mkdirs();
        return new File(direct, fileName);
    }

    public static File copyImageTo(Context context, String originalImagePath) throws IOException {
        File originalFile = new File(Uri.parse(originalImagePath).getPath());
        File newFile = createFileWithName(context, originalFile.getName());
        copy(originalFile, newFile);
        return newFile;
    }

    /**
     * The nested try/finally blocks close the output stream first and then the input, even when a
     * read or write throws; the IOException still propagates to the caller.
     */
    private static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop. A 2500-byte file, for
                // example, is written in chunks of 1024, 1024 and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static String getFilePathFromName(Context context, String fileName) {
        File direct = context.getFilesDir();
        direct = new File(direct, IMAGES_FOLDER);
        // Even a pure lookup creates the pictures folder as a side effect.
        direct.mkdirs();

        File file = new File(direct, fileName);
        return file.getPath();
    }

    public static File getFileFromName(Context context, String fileName) {
        String filePath = getFilePathFromName(context, fileName);
        return new File(filePath);
    }

    private static boolean doesFileExists(Context context, String fileName) {
        File file = getFileFromName(context, fileName);
        return file.exists();
    }

    private static boolean deleteFile(Context context, String fileName) {
        File file = getFileFromName(context, fileName);
        return file.delete();
    }

    public static String getDocumentPathFromName(Context context, String fileName) {
        File direct = context.getFilesDir();
        direct = new File(direct, DOCUMENTS_FOLDER);
        direct.mkdirs();

        File file = new File(direct, fileName);
        return file.getPath();
    }

    public static File getDocumentFromName(Context context, String fileName) {
        String filePath = getDocumentPathFromName(context, fileName);
        return new File(filePath);
    }
}
