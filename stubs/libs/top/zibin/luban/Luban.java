/*
 * Stand-in for Luban (top.zibin:Luban, not served by any registry): launch() compresses each loaded
 * image on a background thread and reports each result on the main thread. An image of at most
 * ignoreBy kB is passed on as it is; a larger one is scaled down (longest side at most 1280 px)
 * and written as JPEG into the target folder (the cache folder when none is set).
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // Without setTargetDir the files go straight into the app's internal cache folder;
            // Luban itself writes them to a luban_disk_cache folder under the external cache
            // directory.
            final File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : paths) {
                        try {
                            final File out = compress(new File(path), dir);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(out);
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }
            }).start();
        }

        private File compress(File in, File dir) throws IOException {
            if (!in.isFile()) throw new IOException("no such file: " + in);
            if (in.length() <= ignoreBy * 1024L) return in;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(in.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            // The decoded bitmap is saved exactly as stored: Luban turns a JPEG upright by its
            // EXIF orientation before saving, while a rotated photo keeps its stored orientation
            // here.
            Bitmap bitmap = BitmapFactory.decodeFile(in.getPath(), options);
            if (bitmap == null) throw new IOException("not an image: " + in);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + in.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
