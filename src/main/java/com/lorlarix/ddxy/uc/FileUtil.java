/*
 * Creates directory chains and reads raw resources into memory. mkFileDir strips the last path
 * segment and hands the parent to mkdir. mkdir recurses upward until it reaches an existing path
 * or one with no parent, then creates each level on the way back down.
 */
package com.lorlarix.ddxy.uc;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	public static boolean mkdir(String filePath) {
		if (null == filePath || filePath.length() < 1)
			return false;
		boolean isdir = true;
		File file = new File(filePath);
		if (!file.exists()) {
			// A separator at index 0, or none at all, means there is no parent left to make, so
			// "/sdcard" is created directly while "/a/b" first recurses on "/a".
			if (filePath.lastIndexOf(File.separatorChar) < 1) {
				isdir = file.mkdir() && file.isDirectory();
			} else if (mkdir(filePath.substring(0, filePath.lastIndexOf(File.separator)))) {
				isdir = file.mkdir() && file.isDirectory();
			} else
				isdir = false;
		}
		return isdir;
	}
	
	public static boolean mkFileDir(String filePath) {
		if (null == filePath || filePath.length() < 1)
			return false;
		// A path with no separator has no parent directory, so nothing is created and false is
		// returned.
		if (-1 == filePath.lastIndexOf(File.separator))
			return false;
		return mkdir(filePath.substring(0, filePath.lastIndexOf(File.separator)));
	}
	
	/**
	 * Reads the whole resource into a buffer sized by available(), read after read. Returns null if
	 * the stream ends before it is full, or on any I/O or memory error.
	 */
	public static byte[] getRawFile(Context context, int resource_id) {
        try {
            InputStream iStr = context.getResources()
                    .openRawResource(resource_id);
            if (iStr != null) {
                int size = iStr.available();
                byte[] buff = new byte[size];
                int off = 0, n = 0;
                while (off < size && (n = iStr.read(buff, off, size - off)) > 0)
                    off += n;
                if (n == -1)
                    buff = null;
                else
                    iStr.close();
                return buff;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
